/*
 * Lists the favorite sub-categories in pages of 20, fetching the next page as the user scrolls to
 * the end, and lets the user open an item or remove it. onCreate applies the saved language,
 * inflates the layout into the drawer and marks menu item 4. initialViews binds the views and the
 * banner callback, initial_favorites_recycler loads the first page, and a scroll listener requests
 * later pages. The favorites list is shared by the adapter and the paging methods: loadMoreData
 * appends to it, while removeContent and update_fave remove or add entries, and each change is
 * sent to the adapter with the matching notify call. Changes made here are pushed to the content,
 * sub-category and search screens through their static references, and those screens call
 * update_fave here.
 */
package com.welvanor.eteleetomomi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;
import com.welvanor.eteleetomomi.adapters.FavoritesAdapter;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout lMenu;
    LinearLayout lBack;
    RecyclerView favorites_recycler;
    private FavoritesAdapter adapter;
    private DatabaseAdapter db;
    private LinearLayoutManager layoutManager;
    private Shared shared;
    /**
     * Set in initialViews so other screens can add or remove rows, and cleared when this screen is
     * destroyed; they call it inside try/catch because it may be null.
     */
    public static FavoritesActivity favoritesActivity;
    TextView txtEmptyList;
    ProgressBar progress_favorites;
    RelativeLayout adContainer;
    /**
     * Layout snapshot taken on each downward scroll to decide whether the end of the list is
     * visible.
     */
    private int visibleItemCount, totalItemCount, pastVisibleItems;
    private ArrayList<SubCat> favorites = new ArrayList<>();
    private ArrayList<SubCat> moreData = new ArrayList<>();
    /**
     * Page size; loadMoreData compares results against the literal 20, so the two must stay equal.
     */
    private int limit = 20;
    /**
     * Row offset of the last requested page in the favorites query.
     */
    private int offset = 0;
    /**
     * True while the last page came back full, so more rows may exist; it is cleared before each
     * request and set again from the result size.
     */
    private boolean loading = true;
    LinearLayout lAd;
    private static String TAG = "FavoritesActivity";
    private boolean isAddedBanner = false;
    private String lang;
    private boolean isEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(FavoritesActivity.this);
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(FavoritesActivity.this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_favorites, null, false), 0);
        setSelectedItem(4);
        initialViews();

        initial_favorites_recycler();
        favorites_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls check for the end. For example, with 20 rows loaded, 7
                // visible and the first visible at position 13, 7 + 13 reaches 20, so offset moves
                // to 20 and that page is requested.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false;
                            progress_favorites.setVisibility(View.VISIBLE);
                            offset = offset + limit;

                            loadMoreData(offset);
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount + " " + pastVisibleItems);
                        } else {
                            Log.e(TAG, "Last Item Wow ! " + "\n" + "pageIndex: " + offset
                                    + "\n" + "visibleItemCount: " + visibleItemCount
                                    + "\n" + "totalItemCount: " + totalItemCount
                                    + "\n" + "pastVisiblesItems: " + pastVisibleItems);
                        }
                    }
                }
            }
        });

    }

    private void initialViews() {
        favoritesActivity = this;
        lMenu = findViewById(R.id.lMenuFavorites);
        lAd = findViewById(R.id.lAdFavorites);
        lBack = findViewById(R.id.lBackFavorites);
        favorites_recycler = findViewById(R.id.favorites_recycler);
        progress_favorites = findViewById(R.id.progress_favorites);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        adContainer = findViewById(R.id.adContainer);
        db = DatabaseAdapter.getInstance(this);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        if (mAdViewBanner == null || !isBannerLoaded) {
            // attach the main banner once it has loaded
            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            };

            // initialBanner AppBrain
            if (ad != null) {
                if (ad.isIs_google_appbrain()) {
                    Utils.set_appBrain_banner(FavoritesActivity.this, adContainer);
                }
            }
        }
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });

    }

    private void initial_favorites_recycler() {
        // Paging restarts from the first page whenever the list is rebuilt.
        limit = 20;
        offset = 0;

        db.open();
        favorites = db.getFavorites(limit, offset, isEnglish);
        db.close();
        adapter = new FavoritesAdapter(favorites, FavoritesActivity.this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                // When isShowInterBefore is set, the flag is cleared and the item opens with no
                // interstitial, so one skip is used up; otherwise the item opens after the
                // interstitial callback.
                if(shared.isShowInterBefore()){
                    shared.setStateShowInterBefore(false);
                    start_content_activity(id);
                }else{
                    showInterstitialAd((isShown)->{
                        start_content_activity(id);
                    });
                }
            }

            @Override
            public void onClickFave(SubCat subCat) {
                update_Fave(subCat);
            }
        }, (pos) -> {
            onClick_fav(pos);
        });
        layoutManager = new LinearLayoutManager(this);
        favorites_recycler.setLayoutManager(layoutManager);
        favorites_recycler.setNestedScrollingEnabled(true);
        favorites_recycler.setAdapter(adapter);
        // An empty first page shows the empty-list text.
        if (favorites.size() == 0) {
            txtEmptyList.setVisibility(View.VISIBLE);
        } else {
            txtEmptyList.setVisibility(View.GONE);
        }
        progress_favorites.setVisibility(View.GONE);
    }

    /**
     * Fetches limit rows starting at pageIndex, which is a row offset. Fewer than 20 rows marks
     * the end and stops further paging. Each row is appended and announced to the adapter one at a
     * time.
     */
    private void loadMoreData(int pageIndex) {
        moreData.clear();
        db.open();
        moreData = db.getFavorites(limit, pageIndex, isEnglish);
        db.close();
        if (moreData.size() < 20) {
            loading = false;
        } else {
            loading = true;
        }
        if (moreData.size() > 0) {
            for (SubCat item : moreData) {
                favorites.add(item);
                adapter.notifyItemInserted(favorites.size() - 1);
            }
        }
        progress_favorites.setVisibility(View.GONE);
    }

    /**
     * The range change after the removal makes the later rows rebind with their new positions.
     */
    private void removeContent(int position) {
        favorites.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, favorites.size());
    }

    /**
     * Drops the row at pos, rebinds the rows now on screen, then lets handlingFaveList fetch more
     * rows and refresh the empty-list text.
     */
    private void onClick_fav(int pos) {
        try {
            removeContent(pos);
            final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (favorites.size() > 0) {
                for (int itemCnt = firstVisibleItem; itemCnt <= lastVisibleItem; itemCnt++) {
                    adapter.notifyItemChanged(itemCnt);
                }
            }
            Log.e(TAG, "firstVisibleItem: " + firstVisibleItem + "\nlastVisibleItem: " + lastVisibleItem + "\n" + "size of faveContents: " + favorites.size());
            handlingFaveList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for other screens. A favs value of 1 appends the item unless contains, which
     * uses SubCat's equals, finds it already. A favs value of 0 removes the first row with the
     * same id and shows the empty text when none are left.
     */
    public void update_fave(SubCat subCat) {
        try {
            if (subCat.getFavs() == 1) {
                if (!favorites.contains(subCat)) {
                    favorites.add(subCat);
                    adapter.notifyItemInserted(favorites.size() - 1);
                }

                if (favorites.size() > 0) {
                    txtEmptyList.setVisibility(View.GONE);
                }
            } else if (subCat.getFavs() == 0) {

                for (int i = 0; i < favorites.size(); i++) {
                    if (subCat.getId() == favorites.get(i).getId()) {
                        removeContent(i);

                        if (favorites.size() == 0) {
                            txtEmptyList.setVisibility(View.VISIBLE);
                        }

                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * This screen is not finished here, so the content screen stacks on top of it and can still
     * call update_fave while this stays alive.
     */
    private void start_content_activity(int id) {
        startActivity(new Intent(FavoritesActivity.this, ContentActivity.class).putExtra("SubCat", id));
        isAddedBanner = false;
    }

    /**
     * Pushes the change to the other three screens, each in its own try, so a null reference on
     * one does not skip the rest.
     */
    private void update_Fave(SubCat subCat) {
        try {
            ContentActivity.contentActivity.update_fave(subCat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SubCatActivity.subCatActivity.update_fave(subCat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SearchActivity.searchActivity.update_fave(subCat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While paging is still on, the next fetch starts at offset + limit - 1. For example, offset 0
     * and limit 20 give 19, and a later scroll then moves it to 39. The empty-list text is checked
     * 500 ms later.
     */
    public void handlingFaveList() {
        if (loading) {
            loading = false;
            offset = offset + limit - 1;

            loadMoreData(offset);
            Log.e(TAG, "LoadMoreData() called in onClickFave function!" + favorites.size());
        }
        new Handler().postDelayed(() -> {
            if (favorites.size() == 0) {
                txtEmptyList.setVisibility(View.VISIBLE);
            } else {
                txtEmptyList.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setupMainBanner(adContainer);


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the language was changed elsewhere since creation, the screen is recreated to apply
        // it, and the rest of the resume work is skipped.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            recreate();
        } else {
            checkInterstitial();
            // With no banner view yet, the flag is reset and the base is asked to build one;
            // otherwise a loaded banner is attached once.
            if (mAdViewBanner == null) {
                isAddedBanner = false;
                initialMainActivityBanner();
            } else {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            }

            // When isShowInterAdMob is on, lAd stays visible with the AppBrain flag set and
            // becomes invisible otherwise.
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
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lMenuFavorites:
                open_close_drawer();
                break;

            case R.id.lAdFavorites:
                showInterstitialBtnAd((isShown) -> {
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
                            Log.e("state", isShown + "");
                        }
                );
                break;
            case R.id.lBackFavorites:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points to this instance, so a newer favorites
        // screen keeps its own.
        if (favoritesActivity == this)
            favoritesActivity = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open end drawer first; otherwise it leaves with no interstitial.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }
}
