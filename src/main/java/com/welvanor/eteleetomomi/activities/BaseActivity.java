/*
 * Hosts a screen layout with an end-edge navigation drawer and manages ad state that static fields
 * share across every activity extending it. Ad managers are created lazily, and the cached Ad
 * object from Shared decides whether AdMob, AppBrain or both are used; a null Ad is treated as
 * AdMob only. Interstitials are shown after a one-second progress delay, and each path reports one
 * boolean result to a ShowInterListener. Flags stored in Shared limit repeat shows until
 * empty_objects resets everything. Banners are preloaded into static AdViews and re-parented into
 * whichever layout asks for them, so initial_ad_object should run before the show and banner
 * methods.
 */
package com.welvanor.eteleetomomi.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvanor.eteleetomomi.Others.AdMobManager;
import com.welvanor.eteleetomomi.Others.AppBrainManager;
import com.welvanor.eteleetomomi.Others.AppOpenManager;
import com.welvanor.eteleetomomi.Others.Constants;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.Ad;
import com.welvanor.eteleetomomi.fragments.NavMenuFrag;
import com.welvanor.eteleetomomi.interfaces.ShowInterListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BaseActivity extends AppCompatActivity {
    public static String TAG = "BaseActivity";
    /**
     * Static, so one instance serves every activity. It is built on first need by
     * check_adMob_instance and dropped only by empty_objects.
     */
    private static AdMobManager adMobManager;
    public static AppBrainManager appBrainManager;
    /**
     * Cached once per process by initial_ad_object. While it is null, every branch falls back to
     * AdMob with no AppBrain fallback.
     */
    public static Ad ad;
    private Shared shared;
    public AppOpenManager appOpenManager;
    public DrawerLayout drawer;
    private NavMenuFrag navMenuFrag;
    /**
     * Static so a banner loaded on one screen can be moved into another screen's container without
     * reloading.
     */
    public static AdView mAdViewBanner, rateBannerAdView;
    /**
     * isBannerLoaded tracks the latest load result. isFirstLoadBanner makes the first-load
     * notification fire at most once until empty_objects clears it.
     */
    public static boolean isBannerLoaded, isFirstLoadBanner;
    /**
     * Notified only on the first successful main-banner load after a reset.
     */
    public static BannerCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain R.id.drawer and R.id.nav_menu_frag. If the fragment is not
        // found, the next calls fail with a NullPointerException.
        setContentView(R.layout.layout_base);
        shared = new Shared(this);
        drawer = findViewById(R.id.drawer);
        navMenuFrag = (NavMenuFrag) getSupportFragmentManager().findFragmentById(R.id.nav_menu_frag);
        navMenuFrag.set_drawer(drawer);
    }

    public void open_close_drawer() {
        // Toggles the drawer anchored at the END edge: it opens when closed and closes when open.
        if (!drawer.isDrawerOpen(Gravity.END))
            drawer.openDrawer(Gravity.END);
        else if (drawer.isDrawerOpen(Gravity.END))
            drawer.closeDrawer(Gravity.END);
    }

    /**
     * Forwards to the nav fragment, so it is only usable after onCreate has run.
     */
    public void setSelectedItem(int selected_item) {
        navMenuFrag.setSelectedItem(selected_item);
    }

    public void setNavMenuListener(NavMenuFrag.NavMenuListener navMenuListener) {
        navMenuFrag.setNavMenuListener(navMenuListener);
    }

    /**
     * Unlike the other managers, this one is per activity instance rather than static.
     */
    public void check_appOpen_instance() {
        if (appOpenManager == null)
            appOpenManager = new AppOpenManager(this);
    }

    public void check_adMob_instance() {
        if (adMobManager == null)
            adMobManager = AdMobManager.getInstance(BaseActivity.this);
    }

    public void check_appBrain_instance() {
        if (appBrainManager == null)
            appBrainManager = AppBrainManager.getInstance(BaseActivity.this);
    }

    /**
     * Reads from Shared only while the cache is empty, so later changes in Shared are ignored
     * until empty_objects clears it.
     */
    public void initial_ad_object() {
        if (ad == null)
            ad = shared.get_ad_object();
    }

    /**
     * When no manager exists yet, this call only creates it and skips the check. The check
     * therefore takes effect on a later call.
     */
    public void checkInterstitial() {
        if (ad == null || ad.isIs_google_admob()) {
            if (adMobManager != null)
                adMobManager.checkInterstitial();
            else
                check_adMob_instance();
        }
    }

    /**
     * Clears all static ad state and the Shared show flags so the next session starts fresh. The
     * catch only logs, so an exception from one empty_instance leaves the managers after it
     * uncleared.
     */
    public void empty_objects() {
        try {
            ad = null;
            mAdViewBanner = null;
            rateBannerAdView = null;
            isBannerLoaded = false;
            isFirstLoadBanner = false;
            callback = null;
            shared.setStateShowAppBrain(false);
            shared.setStateShowInterBefore(false);

            if (appOpenManager != null) {
                appOpenManager.empty_instance();
                appOpenManager = null;
            }

            if (adMobManager != null) {
                adMobManager.empty_instance();
                adMobManager = null;
            }

            if (appBrainManager != null) {
                appBrainManager.empty_instance();
                appBrainManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialAd(ShowInterListener listener) {
        // Creates only the managers the current Ad enables, before the branch below relies on
        // them.
        if (ad == null || ad.isIs_google_admob())
            check_adMob_instance();

        if (ad != null && ad.isIs_google_appbrain())
            check_appBrain_instance();

        if (ad == null || ad.isIs_google_admob()) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread. The progress bar covers the 1000 ms
            // wait.
            Utils.showProgressBar(BaseActivity.this);
            new Handler().postDelayed(() -> {
                Utils.dismissProgress();
                adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        // A closed AdMob ad also clears the AppBrain flag, which makes the
                        // AppBrain fallback eligible again on the next failure.
                        shared.setStateShowInterBefore(true);
                        shared.setStateShowAppBrain(false);
                        if (listener != null)
                            listener.onShowInterResult(true);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        // AdMob had nothing to show, so AppBrain is used once per cycle. For
                        // example, with both networks enabled and isShowAppBrain false, AppBrain
                        // shows and sets the flag on close; the next AdMob miss then reports false
                        // until an AdMob ad closes.
                        if (ad != null && ad.isIs_google_appbrain() && (!shared.isShowAppBrain())) {
                            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    shared.setStateShowAppBrain(true);
                                    if (listener != null)
                                        listener.onShowInterResult(true);
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    if (listener != null)
                                        listener.onShowInterResult(false);
                                }
                            });
                        } else {
                            // The AppBrain flag is reset only when a listener was supplied.
                            if (listener != null) {
                                shared.setStateShowAppBrain(false);
                                listener.onShowInterResult(false);
                            }
                        }
                    }
                });
            }, 1000);
        } else {
            // Reached only with a non-null Ad that has AdMob disabled, so AppBrain is the sole
            // option and obeys the same once-per-cycle flag.
            if (ad.isIs_google_appbrain() && (!shared.isShowAppBrain())) {
                Utils.showProgressBar(BaseActivity.this);
                new Handler().postDelayed(() -> {
                    Utils.dismissProgress();
                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            shared.setStateShowAppBrain(true);
                            if (listener != null)
                                listener.onShowInterResult(true);
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (listener != null)
                                listener.onShowInterResult(false);
                        }
                    });
                }, 1000);
            } else {
                if (listener != null) {
                    shared.setStateShowAppBrain(false);
                    listener.onShowInterResult(false);
                }
            }
        }
    }

    /**
     * Variant gated by isShowInterAdMob instead of isShowAppBrain. After one AdMob ad closes
     * through this path, later calls skip AdMob and go straight to AppBrain when it is enabled.
     * AppBrain shows here set no flag, so they can repeat.
     */
    public void showInterstitialBtnAd(ShowInterListener listener) {
        if (ad == null || ad.isIs_google_admob())
            check_adMob_instance();

        if (ad != null && ad.isIs_google_appbrain())
            check_appBrain_instance();

        // With no cached Ad, only AdMob is tried, and there is no fallback once it has been shown.
        if (ad == null) {
            if (!shared.isShowInterAdMob()) {
                if (adMobManager == null)
                    check_adMob_instance();

                Utils.showProgressBar(BaseActivity.this);
                new Handler().postDelayed(() -> {
                    Utils.dismissProgress();
                    adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            shared.setStateShowInterAdMob(true);
                            if (listener != null)
                                listener.onShowInterResult(true);
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (listener != null)
                                listener.onShowInterResult(false);
                        }
                    });
                }, 1000);
            } else {
                if (listener != null)
                    listener.onShowInterResult(false);
            }
        } else {
            if (ad.isIs_google_admob()) {
                if (!shared.isShowInterAdMob()) {
                    Utils.showProgressBar(BaseActivity.this);
                    new Handler().postDelayed(() -> {
                        Utils.dismissProgress();
                        adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                shared.setStateShowInterAdMob(true);
                                if (listener != null)
                                    listener.onShowInterResult(true);
                            }

                            @Override
                            public void onAdNotLoaded() {
                                // ad is non-null in this branch, so the AppBrain flag can be read
                                // directly.
                                if (ad.isIs_google_appbrain()) {
                                    if (appBrainManager == null)
                                        check_appBrain_instance();
                                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            if (listener != null)
                                                listener.onShowInterResult(true);
                                        }

                                        @Override
                                        public void onAdNotLoaded() {
                                            if (listener != null)
                                                listener.onShowInterResult(false);
                                        }
                                    });
                                } else {
                                    if (listener != null)
                                        listener.onShowInterResult(false);
                                }
                            }
                        });
                    }, 1000);
                } else {
                    // AdMob was already shown through this path, so AppBrain is used when enabled;
                    // otherwise the listener gets false immediately.
                    if (ad.isIs_google_appbrain()) {
                        if (appBrainManager == null)
                            check_appBrain_instance();
                        Utils.showProgressBar(BaseActivity.this);
                        new Handler().postDelayed(() -> {
                            Utils.dismissProgress();
                            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    if (listener != null)
                                        listener.onShowInterResult(true);
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    if (listener != null)
                                        listener.onShowInterResult(false);
                                }
                            });
                        }, 1000);
                    } else {
                        if (listener != null)
                            listener.onShowInterResult(false);
                    }
                }
            } else {
                // AdMob is disabled for this Ad, so AppBrain is the only network tried.
                if (ad.isIs_google_appbrain()) {
                    if (appBrainManager == null)
                        check_appBrain_instance();
                    Utils.showProgressBar(BaseActivity.this);
                    new Handler().postDelayed(() -> {
                        Utils.dismissProgress();
                        appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                if (listener != null)
                                    listener.onShowInterResult(true);
                            }

                            @Override
                            public void onAdNotLoaded() {
                                if (listener != null)
                                    listener.onShowInterResult(false);
                            }
                        });
                    }, 1000);
                } else {
                    if (listener != null)
                        listener.onShowInterResult(false);
                }
            }
        }
    }

    /**
     * Preloads one medium-rectangle banner for the rating dialog. A non-null view is reused, so
     * the ad is requested only once while the view lives.
     */
    public void initialRateDlgAd() {
        if (ad == null || ad.isIs_google_admob()) {
            if (rateBannerAdView == null) {
                String id = shared.get_string_value(Constants.admob_rate_id_key_shared);
                // The ad unit id stored in Shared wins; the bundled resource string is used when
                // the stored id is null or empty.
                if (id == null || id.isEmpty())
                    id = getResources().getString(R.string.arbnt);
                rateBannerAdView = new AdView(this);
                rateBannerAdView.setAdUnitId(id);
                rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                rateBannerAdView.loadAd(adRequest);
                rateBannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("RateBanner", "Ad Loaded...");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("RateBanner", "Ad Failed To Load...");
                        // Nulling the field lets the next call build a fresh view and retry the
                        // request.
                        rateBannerAdView = null;
                    }
                });
            }
        }
    }

    /**
     * Preloads the main banner once. Its size is computed by Utils.getAdSize for this activity.
     */
    public void initialMainActivityBanner() {
        if (ad == null || ad.isIs_google_admob()) {
            if (mAdViewBanner == null) {
                String id = shared.get_string_value(Constants.admob_banner_key_shared);
                if (id == null || id.isEmpty())
                    id = getResources().getString(R.string.abnt);
                mAdViewBanner = new AdView(this);
                mAdViewBanner.setAdUnitId(id);
                mAdViewBanner.setAdSize(Utils.getAdSize(BaseActivity.this));
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdViewBanner.loadAd(adRequest);
                mAdViewBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load nulls the view so the next call creates and requests a new
                        // one.
                        mAdViewBanner = null;
                        isBannerLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        isBannerLoaded = true;
                        // Only the first success after a reset notifies anyone. onLoadedBanner
                        // runs on the activity that created the banner, which may not be the one
                        // currently showing.
                        if (!isFirstLoadBanner) {
                            isFirstLoadBanner = true;
                            if (callback != null)
                                callback.onLoadedBanner();
                            onLoadedBanner();
                        }
                    }
                });
            }
        }
    }

    /**
     * No-op hook for subclasses, called once per reset cycle when the first main banner loads.
     */
    public void onLoadedBanner() {
    }

    /**
     * Requires mAdViewBanner to be non-null. An Android view can have only one parent, so the
     * banner is detached from its previous container before it is added to r.
     */
    public void setupMainBanner(RelativeLayout r) {
        r.removeAllViews();
        if (mAdViewBanner.getParent() != null) {
            ViewGroup parent = (ViewGroup) mAdViewBanner.getParent();
            parent.removeView(mAdViewBanner);
        }
        r.addView(mAdViewBanner);
    }

    /**
     * Lets code outside the activity hierarchy learn when the first main banner has loaded.
     */
    public interface BannerCallback {
        void onLoadedBanner();
    }
}
