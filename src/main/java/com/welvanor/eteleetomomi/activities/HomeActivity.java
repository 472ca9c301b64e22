/*
 * Fills the home screen's category list from the database and applies the saved language before
 * anything is inflated. It remembers that language in lang, and onResume recreates the screen once
 * the saved value differs. The shared banner is attached to adContainer through setupMainBanner
 * from three routes: the stored callback, onLoadedBanner and onResume. All three are gated by
 * isAddedBanner, and every launch of another screen clears that flag so the banner is attached
 * again on return.
 */
package com.welvanor.eteleetomomi.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvanor.eteleetomomi.Others.Constants;
import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.CatsAdapter;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;
import com.welvanor.eteleetomomi.connections.APIInterface;
import com.welvanor.eteleetomomi.entities.Ad;
import com.welvanor.eteleetomomi.entities.Category;
import com.welvanor.eteleetomomi.fragments.AutoUpdateDialog;
import com.welvanor.eteleetomomi.fragments.LanguageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher: lists the categories of the bundled database inside the base activity's drawer, and
 * asks the ad-info service for the ad config at start.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "HomeActivity";

    LinearLayout rootLayoutHome, lMenu, lAd;
    RecyclerView cats_recycler;
    RelativeLayout adContainer;
    private ArrayList<Category> categories = new ArrayList<>();
    private DatabaseAdapter db;
    private Shared shared;
    /**
     * Lowercased at creation. onResume compares the saved language against it to detect a change
     * made on another screen.
     */
    private String lang;
    private boolean isEnglish;
    /**
     * True once this screen has placed the shared banner. It is cleared whenever another screen
     * starts, because that screen can take the banner away.
     */
    private boolean isAddedBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        // An empty saved language keeps the device locale. The dialog near the end of onCreate
        // then asks for a choice.
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        }
        // The language is set before super.onCreate, so everything inflated from here on reads the
        // chosen locale.
        lang = shared.getLanguage().toLowerCase();
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        // Index 0 puts the home layout before the drawer's existing children. DrawerLayout treats
        // its first child as the main content.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_home, null, false), 0);
        setSelectedItem(1);
        initial_ad_object();
        check_appOpen_instance();
        initialViews();
        initial_cats_recycler();
        getAdInfo();
        // With no language saved yet, the user picks one first; the pick recreates this screen.
        if (shared.getLanguage().equals("")) {
            LanguageDialog languageDialog = new LanguageDialog(this, l -> recreate(), true);
            languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            languageDialog.show();
        }
    }

    private void initialViews() {
        rootLayoutHome = findViewById(R.id.main_layout);
        lMenu = findViewById(R.id.lMenuHome);
        lAd = findViewById(R.id.lAdHome);
        cats_recycler = findViewById(R.id.cats_recycler);
        adContainer = findViewById(R.id.adContainer);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);

        // Only while no banner is loaded: the stored callback attaches the banner once
        // isBannerLoaded turns true. If the config prefers AppBrain, an AppBrain banner fills the
        // container in the meantime.
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            };
            if (ad != null && ad.isIs_google_appbrain()) {
                Utils.set_appBrain_banner(this, adContainer);
            }
        }
        // Starting a screen from the nav menu clears the flag, so onResume attaches the banner
        // again.
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });
    }

    private void initial_cats_recycler() {
        // The database is opened just for this query and closed right after. isEnglish is true
        // only for the saved language "en", in any case.
        db = DatabaseAdapter.getInstance(this);
        db.open();
        categories = db.getCategories(isEnglish);
        db.close();
        CatsAdapter adapter = new CatsAdapter(categories, this, category -> {
            startActivity(new Intent(HomeActivity.this, SubCatActivity.class).putExtra("Category", category));
            // The sub-category screen can take the banner, so the flag is cleared for onResume.
            isAddedBanner = false;
        });
        cats_recycler.setLayoutManager(new LinearLayoutManager(this));
        cats_recycler.setAdapter(adapter);
    }

    /**
     * Stores the service's ad config and shows the update prompt it carries. A failed or
     * unreadable answer is logged and the stored config stays as it was.
     */
    private void getAdInfo() {
        String url = shared.get_string_value(Constants.url_one);
        // An unset or empty url_one falls back to BASEURL. The tests point url_one at a local
        // server.
        if (TextUtils.isEmpty(url))
            url = Constants.BASEURL;
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.KEY_S, Constants.KEY_S_VALUE);
        try {
            // If the package info can't be read, the request still goes out, with only the key
            // header.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            headers.put(Constants.KEY_VERSION_CODE, String.valueOf(info.versionCode));
            headers.put(Constants.KEY_VERSION_NAME, info.versionName);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        APIInterface apiInterface = new Retrofit.Builder().baseUrl(Constants.BASEURL).build().create(APIInterface.class);
        apiInterface.getAdInfo(url, headers, getPackageName()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx answer Retrofit gives a null body, so this line throws and the
                    // catch logs the failure. An empty body parses to null and returns before
                    // anything is stored.
                    Ad result = new Gson().fromJson(response.body().string(), Ad.class);
                    if (result == null)
                        return;
                    // Storing the config, updating the static ad and showing the dialog all happen
                    // on the main thread.
                    runOnUiThread(() -> {
                        shared.set_ad_object(result);
                        // ad is static in BaseActivity, so every screen sees the new config at
                        // once.
                        ad = result;
                        // Showing a dialog on a finishing or destroyed activity fails, so the
                        // prompt is skipped in that case.
                        if (result.getAutoUpdate() != null && !isFinishing() && !isDestroyed()) {
                            AutoUpdateDialog autoUpdateDialog = new AutoUpdateDialog(HomeActivity.this, result);
                            autoUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            autoUpdateDialog.show();
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "getAdInfo: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "getAdInfo: " + t.getMessage());
            }
        });
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        // This has the same guard as the callback, so whichever route runs first attaches the
        // banner, and only once.
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setupMainBanner(adContainer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, lang is "fa" and another screen saved "en": returning here recreates the
        // screen in English.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase()))
            recreate();

        // An existing banner is only attached again. With no banner, loading starts over, which is
        // how a failed banner is retried on the next resume.
        if (mAdViewBanner != null) {
            if (isBannerLoaded && !isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
        } else {
            isAddedBanner = false;
            initialMainActivityBanner();
        }
        // Once an AdMob interstitial counts as shown, the ad button stays visible only for an
        // AppBrain config. Otherwise it becomes INVISIBLE, which still keeps its space in the
        // layout.
        if (shared.isShowInterAdMob()) {
            if (ad != null && ad.isIs_google_appbrain()) {
                if (lAd.getVisibility() != View.VISIBLE)
                    lAd.setVisibility(View.VISIBLE);
            } else if (lAd.getVisibility() != View.INVISIBLE)
                lAd.setVisibility(View.INVISIBLE);
        }
        checkInterstitial();
        appOpenManager.showAdIfAvailable(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lMenuHome) {
            open_close_drawer();
        } else if (id == R.id.lAdHome) {
            // When the interstitial flow ends, the button's visibility is checked again with the
            // same rule onResume uses.
            showInterstitialBtnAd(state -> {
                if (shared.isShowInterAdMob()) {
                    if (ad != null && ad.isIs_google_appbrain()) {
                        if (lAd.getVisibility() != View.VISIBLE)
                            lAd.setVisibility(View.VISIBLE);
                    } else if (lAd.getVisibility() != View.INVISIBLE)
                        lAd.setVisibility(View.INVISIBLE);
                }
                Log.e("state", "" + state);
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Only a second back press leaves the screen.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            // Shared ad objects are released before the activity finishes.
            empty_objects();
            super.onBackPressed();
        }
    }
}
