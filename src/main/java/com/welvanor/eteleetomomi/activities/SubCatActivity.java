/*
 * Shows one category's sub-categories as a list that pages in ten rows at a time from
 * DatabaseAdapter as the user scrolls to its end. The category comes from the launching intent and
 * is re-read in the current language. Tapping a row opens ContentActivity with the sub-category
 * id, sometimes after an interstitial ad. Favorite changes are pushed to other open screens
 * through their static references, and update_fave lets those screens push changes back here.
 * isAddedBanner ensures setupMainBanner runs only once per loaded banner, whichever of the
 * callback, onLoadedBanner or onResume sees the loaded banner first.
 */
package com.welvanor.eteleetomomi.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;
import com.welvanor.eteleetomomi.adapters.SubCatAdapter;
import com.welvanor.eteleetomomi.entities.Category;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class SubCatActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "SubCatActivity";
    /**
     * Set in initialView so other activities can push favorite changes into this list through
     * update_fave, and cleared when this screen is destroyed.
     */
    public static SubCatActivity subCatActivity;

    RecyclerView sub_cats_recycler;
    LinearLayout lBack, lMenu, lAd;
    private Category category = new Category();
    private ArrayList<SubCat> subCats = new ArrayList<>();
    TextView txt_title_toolbar;
    private SubCatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DatabaseAdapter db;
    /**
     * Scroll metrics, recomputed from layoutManager on every scroll callback before the
     * end-of-list test.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * Row offset of the last page read: 0 for the first page, then raised by 10 for each page
     * loaded.
     */
    private int offset;
    /**
     * True while more rows may exist and no page load is under way; false stops any further
     * paging.
     */
    private boolean loading = true;
    private int limit;
    private Shared shared;
    private String lang;
    /**
     * Set once setupMainBanner has placed the banner in adContainer. It is reset when leaving for
     * another screen, so the banner is placed again on return.
     */
    private boolean isAddedBanner = false;
    RelativeLayout adContainer;
    private boolean isEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and before the layout is inflated below,
        // so the view is built after the change.
        shared = new Shared(this);
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();
        // Picks the _en tables or the others in every DatabaseAdapter query this screen makes.
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View activityView = inflater.inflate(R.layout.layout_subcat, null, false);
        // Adding our layout to the base activity's drawer.
        drawer.addView(activityView, 0);

        // initialView must run first: it loads category, whose id the first page query uses, and
        // finds sub_cats_recycler, which the scroll listener below is attached to.
        initialView();
        initial_subCat_recycler();
        sub_cats_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Also accepts dy == 0, so a callback with no movement still checks whether the
                // end of the list is visible.
                if (dy > 0 || dy == 0) {//check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // With 10 rows loaded, 6 on screen and the first visible at position 4, 6
                        // + 4 = 10 >= 10, so the next page loads. loading is cleared first, so
                        // later callbacks cannot start a second load until loadMoreData sets it
                        // again.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false;
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisibleItems);
                        }
                    }
                }
            }
        });
    }

    private void initialView() {
        subCatActivity = this;
        lMenu = findViewById(R.id.lMenuSubCat);
        txt_title_toolbar = findViewById(R.id.txt_title_toolbar_sub_cat);
        lAd = findViewById(R.id.lAdSubCat);
        lBack = findViewById(R.id.lBackSubCat);
        adContainer = findViewById(R.id.adContainer);
        sub_cats_recycler = findViewById(R.id.sub_cats_recycler);
        db = DatabaseAdapter.getInstance(this);
        // Only the id of the Category extra is used. The full row is read again in the current
        // language so the title matches it.
        Category temp = (Category) getIntent().getSerializableExtra("Category");
        db.open();
        category = db.get_cat_by_id(temp.getId(), isEnglish);
        db.close();
        txt_title_toolbar.setText(category.getTitle());
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);

        // While no banner is ready, the callback places it once isBannerLoaded turns true. When
        // the AppBrain flag is set, an AppBrain banner goes into the same container.
        if (mAdViewBanner == null || !isBannerLoaded) {

            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            };
            if (ad != null && ad.isIs_google_appbrain()) {
                // AppBrain Banner
                Utils.set_appBrain_banner(this, adContainer);
            }
        }
        // Clearing the flag when the nav menu starts another screen lets onResume place the banner
        // again afterwards.
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });
    }

    private void initial_subCat_recycler() {
        // The first page is the first 10 rows by Id; loadMoreData uses the same limit.
        offset = 0;
        limit = 10;
        db.open();
        subCats = db.getSubCat(category.getId(), limit, offset, isEnglish);
        db.close();
        layoutManager = new LinearLayoutManager(this);
        adapter = new SubCatAdapter(subCats, this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                // If the flag is set, it is cleared and the content opens with no ad; otherwise
                // the content opens from the interstitial's completion callback.
                if (shared.isShowInterBefore()) {
                    shared.setStateShowInterBefore(false);
                    startContentActivity(id);
                } else {
                    showInterstitialAd(state -> startContentActivity(id));
                }
            }

            @Override
            public void onClickFave(SubCat subCat) {
                update_fave_other_activities(subCat);
            }
        });

        sub_cats_recycler.setNestedScrollingEnabled(false);
        sub_cats_recycler.setLayoutManager(layoutManager);
        sub_cats_recycler.setAdapter(adapter);
    }

    private void loadMoreData() {
        // The offset moves by the page size: the second page reads from offset 10, the third from
        // 20.
        offset += 10;
        db.open();
        ArrayList<SubCat> temp = db.getSubCat(category.getId(), limit, offset, isEnglish);
        db.close();
        // Each row is announced at its own index, so appending 3 rows to a list of 10 notifies
        // positions 10, 11 and 12.
        for (SubCat subCat : temp) {
            subCats.add(subCat);
            adapter.notifyItemInserted(subCats.size() - 1);
        }
        // A full page of 10 means more rows may follow, so paging is re-armed. A page of 7, for
        // example, marks the end and stops paging for this screen.
        if (temp.size() >= 10) {
            loading = true;
        } else {
            loading = false;
        }
    }

    private void startContentActivity(int id) {
        startActivity(new Intent(SubCatActivity.this, ContentActivity.class).putExtra("SubCat",
                id));
        // Cleared so that onResume places the banner again when the user comes back.
        isAddedBanner = false;
    }

    private void update_fave_other_activities(SubCat subCat) {
        // Each screen's static reference is set only while that screen exists. Each call has its
        // own catch so a failure on one screen does not skip the others.
        try {
            ContentActivity.contentActivity.update_fave(subCat);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(subCat);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            SearchActivity.searchActivity.update_fave(subCat);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * Copies the new Favs value into the first loaded row with the same id and redraws only that
     * row. Rows not yet paged in get their value from the database when they load.
     */
    public void update_fave(SubCat subCat) {
        try {
            for (int i = 0; i < subCats.size(); i++) {
                if (subCat.getId() == subCats.get(i).getId()) {
                    subCats.get(i).setFavs(subCat.getFavs());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        // Same guard as the callback, so whichever path runs first places the banner and the other
        // does nothing.
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setupMainBanner(adContainer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the language read in onCreate with the current one; after a change elsewhere
        // the activity is rebuilt in the new language.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase()))
            // recreate uses to re show this activity according to new language
            recreate();

        // If a banner view exists, it is placed once it is loaded. With no banner view, the flag
        // is reset and a new banner load is started.
        if (mAdViewBanner != null) {
            if (isBannerLoaded) {
                if (!isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            }
        } else {

            isAddedBanner = false;
            initialMainActivityBanner();
        }
        // When the flag is set, the ad button is visible only for AppBrain and otherwise hidden as
        // INVISIBLE, keeping its space. When the flag is not set, its visibility is left
        // unchanged.
        if (shared.isShowInterAdMob()) {
            if (ad != null && ad.isIs_google_appbrain()) {
                if (lAd.getVisibility() != View.VISIBLE) {
                    lAd.setVisibility(View.VISIBLE);
                }
            } else {
                if (lAd.getVisibility() != View.INVISIBLE) {
                    lAd.setVisibility(View.INVISIBLE);
                }
            }
        }
        checkInterstitial();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lBackSubCat) {
            onBackPressed();
        } else if (id == R.id.lMenuSubCat) {
            open_close_drawer();
        } else if (id == R.id.lAdSubCat) {
            // After the button's ad finishes, the same visibility rule as in onResume is applied
            // again.
            showInterstitialBtnAd(state -> {
                if (shared.isShowInterAdMob()) {
                    if (ad != null && ad.isIs_google_appbrain()) {
                        if (lAd.getVisibility() != View.VISIBLE) {
                            lAd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (lAd.getVisibility() != View.INVISIBLE) {
                            lAd.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                Log.e("state", "" + state);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points to this instance, so a newer instance,
        // such as one made by recreate, keeps its reference.
        if (subCatActivity == this)
            subCatActivity = null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed are both ad flags reset
        // and the screen left.
        if (drawer.isDrawerOpen(Gravity.END)) {
            // close the navigation drawer layout if it is open.
            drawer.closeDrawer(Gravity.END);
        } else {
            shared.setStateShowInterBefore(false);
            shared.setStateShowAppBrain(false);
            super.onBackPressed();
        }
    }
}
