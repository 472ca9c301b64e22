/*
 * Runs a debounced text search over a local database and shows the matches in a paged list. Typing
 * schedules a query three seconds later; searchRequest replaces the result list and builds a fresh
 * adapter in setSearchResult, and scrolling to the bottom calls loadMoreData to append the next
 * page to that same list. The loading flag gates paging, and resultSearch, limit and offset are
 * shared between the first query and later pages. A static reference to the live instance lets
 * other screens push favourite changes into update_fave, and favourite taps here are forwarded to
 * those screens. The shell (drawer, banner, interstitial) comes from BaseActivity.
 */
package com.welvanor.eteleetomomi.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;
import com.welvanor.eteleetomomi.adapters.SubCatAdapter;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "SearchActivity";
    /**
     * Points at the live instance so other screens can call update_fave; set in initialViews and
     * cleared in onDestroy.
     */
    public static SearchActivity searchActivity;
    LinearLayout lIco_search, lAd;
    RelativeLayout adContainer;
    EditText edtSearch;
    ProgressBar progress_search_result;
    TextView txt_no_item_found;
    RecyclerView search_result_recycler;
    private Shared shared;
    private String lang;
    private boolean isEnglish;
    /**
     * Page size and start row for db.searchRequest; searchRequest resets them to 20 and 0 before
     * the first page.
     */
    private int limit = 10, offset = 0;
    private LinearLayoutManager layoutManager;
    private SubCatAdapter adapter;
    private DatabaseAdapter db;
    /**
     * loading is true while more pages may exist and no page load is in progress; isAddedBanner
     * keeps the banner from being attached to adContainer twice.
     */
    private boolean loading = true, isAddedBanner = false;
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Backs the adapter's list: searchRequest replaces it with a new list, and loadMoreData and
     * update_fave change it in place.
     */
    private ArrayList<SubCat> resultSearch = new ArrayList<>();
    private String edtValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        // The saved language is applied before super.onCreate and before any layout is inflated;
        // an empty value keeps the default locale.
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_search, null, false);
        // Index 0 puts the search layout first among the drawer's children, which DrawerLayout
        // treats as the main content under the drawer panel.
        drawer.addView(view, 0);

        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initialViews();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each typed character posts its own delayed search, so a burst of typing runs
                // several searches, each reading the field's current text when it fires.
                if (charSequence.length() != 0) {
                    txt_no_item_found.setVisibility(View.GONE);
                    progress_search_result.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            edtValue = edtSearch.getText().toString().trim();
                            searchRequest();
                        }
                    }, 3000);
                } else {
                    // Clearing the field empties the shared list; adapter is null until the first
                    // search, so the notify call is wrapped in a try.
                    resultSearch.clear();
                    progress_search_result.setVisibility(View.GONE);
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e(TAG, e.getMessage() + " *** ");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    Log.e(TAG, "filed is empty!");
                }
            }
        });

        search_result_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    // The last item is on screen when first visible position plus visible child
                    // count reaches the total, e.g. 14 + 6 >= 20 with 20 rows loaded.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the load so further scroll events don't start another
                            // page; loadMoreData sets it again from the page size.
                            loading = false;
                            progress_search_result.setVisibility(View.VISIBLE);
                            loadMoreData();

                            Log.e(TAG, "Last Item Wow !" + offset
                                    + " " +
                                    visibleItemCount + " " + totalItemCount + " " + pastVisibleItems);

                        } else {
                            Log.e(TAG, "Last Item Wow ! " +
                                    "\npageIndex: " + offset +
                                    "\nvisibleItemCount: " + visibleItemCount +
                                    "\ntotalItemCount: " + totalItemCount +
                                    "\npastVisiblesItems: " + pastVisibleItems
                            );
                        }
                    }
                }
            }
        });

    }

    private void initialViews() {
        // Published here so other screens can reach this instance as soon as its views exist.
        searchActivity = this;
        lIco_search = findViewById(R.id.lIco_search);
        edtSearch = findViewById(R.id.edtSearch);
        lAd = findViewById(R.id.lAd_search);
        search_result_recycler = findViewById(R.id.search_result_recycler);
        progress_search_result = findViewById(R.id.progress_search_result);
        txt_no_item_found = findViewById(R.id.txt_no_item_found);
        adContainer = findViewById(R.id.adContainer);
        db = DatabaseAdapter.getInstance(this);

        lIco_search.setOnClickListener(this);
        lAd.setOnClickListener(this);

        // If the shared banner is not ready yet, a callback attaches it to adContainer once it
        // loads, at most once per isAddedBanner cycle.
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded) {
                    if (!isAddedBanner) {
                        isAddedBanner = true;
                        setupMainBanner(adContainer);
                    }
                }
            };

            if (ad != null && ad.isIs_google_appbrain()) {
                Utils.set_appBrain_banner(this, adContainer);
            }
        }

        // When the nav menu starts another screen, the banner may move there, so the flag is reset
        // to let this screen attach it again.
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });

    }

    // ================= search

    private void searchRequest() {
        // Every new query starts from the first page: rows 0 to 19.
        limit = 20;
        offset = 0;
        // The guard checks the live field while the query uses edtValue, which is the trimmed text
        // captured when the delayed search fired.
        if (edtSearch.getText().length() > 0) {
            loading = true;
            edtSearch.clearFocus();
            resultSearch.clear();
            if (getCurrentFocus() != null) {
                hideSoftKeyBoard();
            }
            // The database is opened only for the query and closed right after.
            db.open();
            resultSearch = db.searchRequest(edtValue, limit, offset, isEnglish);
            db.close();
            setSearchResult();

        } else Log.e(TAG, "عبارت مورد نظر برای جستجو را وارد کنید!");
    }

    /**
     * Builds a new layout manager and adapter on every search, so the scroll listener always reads
     * the current layoutManager.
     */
    private void setSearchResult() {
        layoutManager = new LinearLayoutManager(this);
        search_result_recycler.setHasFixedSize(true);
        search_result_recycler.setNestedScrollingEnabled(false);
        search_result_recycler.setLayoutManager(layoutManager);
        adapter = new SubCatAdapter(resultSearch, this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                // Taps alternate with interstitials: if one was shown before, the flag is cleared
                // and the item opens directly; otherwise the ad runs first and its close state is
                // stored.
                if (shared.isShowInterBefore()) {
                    shared.setStateShowInterBefore(false);
                    start_content_activity(id);
                } else {
                    showInterstitialBtnAd(isClose -> {
                        shared.setStateShowInterBefore(isClose);
                        start_content_activity(id);
                    });
                }
            }
            @Override
            public void onClickFave(SubCat subCat) {
                update_fave_other_activites(subCat);
            }
        });
        search_result_recycler.setAdapter(adapter);
        progress_search_result.setVisibility(View.GONE);
        if (resultSearch.size() == 0) {
            txt_no_item_found.setVisibility(View.VISIBLE);
        } else {
            txt_no_item_found.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadMoreData() {
        // Offset moves by 20 rows each time, so the second page covers rows 20 to 39.
        offset += 20;
        db.open();
        ArrayList<SubCat> resultModels = db.searchRequest(edtValue, limit, offset, isEnglish);
        db.close();

        // A page with fewer than 10 rows stops further paging; with 10 or more, scrolling may load
        // again.
        if (resultModels.size() < 10) {
            loading = false;
        } else {
            loading = true;
        }

        if (resultModels.size() > 0) {
            for (SubCat subCat : resultModels) {
                resultSearch.add(subCat);
            }
            adapter.notifyDataSetChanged();
        }

        progress_search_result.setVisibility(View.GONE);
    }

    /**
     * Finds the first row with the same id, copies its favourite state and redraws only that row;
     * exceptions, such as a null adapter before any search, are printed and ignored.
     */
    public void update_fave(SubCat subCat) {
        try {
            for (int i = 0; i < resultSearch.size(); i++) {
                if (subCat.getId() == resultSearch.get(i).getId()) {
                    resultSearch.get(i).setFavs(subCat.getFavs());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void start_content_activity(int id) {
        Intent intent = new Intent(this, ContentActivity.class);
        // ContentActivity receives the chosen item id under the "SubCat" key.
        intent.putExtra("SubCat", id);
        startActivity(intent);
    }

    /**
     * Pushes the changed favourite to each other screen's static instance; each call has its own
     * try so one missing screen doesn't skip the others.
     */
    private void update_fave_other_activites(SubCat subCat) {
        try {
            try {
                ContentActivity.contentActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

            try {
                SubCatActivity.subCatActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

            try {
                FavoritesActivity.favoritesActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } catch (Exception e) {
            // logging a null message throws; stop updating the rest then
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideSoftKeyBoard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(
                edtSearch.getWindowToken(), 0);
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        if (isBannerLoaded)
            if (!isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the saved language changed while this screen was in the background, the activity is
        // rebuilt to load the new locale's resources.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            recreate();
        }

        // With no banner view, a new one is requested and the flag is reset; if one exists and has
        // loaded, it is attached unless already added.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            initialMainActivityBanner();
        } else if (isBannerLoaded) {
            if (!isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
        }
        if (shared.isShowInterAdMob()) {
            if (ad != null && ad.isIs_google_appbrain()) {
                // The ad button is shown only for the appbrain ad setting and kept invisible
                // otherwise, and only when interstitials are enabled.
                if (lAd.getVisibility() != View.VISIBLE)
                    lAd.setVisibility(View.VISIBLE);
            } else if (lAd.getVisibility() != View.INVISIBLE)
                lAd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this instance, so destroying an old copy doesn't
        // clear a newer one.
        if (searchActivity == this)
            searchActivity = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lAd_search:
                showInterstitialBtnAd(isClose -> {
                    if (shared.isShowInterAdMob()) {
                        if (ad != null && ad.isIs_google_appbrain()) {
                            if (lAd.getVisibility() != View.VISIBLE)
                                lAd.setVisibility(View.VISIBLE);
                        } else if (lAd.getVisibility() != View.INVISIBLE)
                            lAd.setVisibility(View.INVISIBLE);
                    }
                    Log.e("state", "" + isClose);
                });

                break;
        }
    }

}
