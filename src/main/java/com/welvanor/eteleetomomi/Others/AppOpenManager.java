/*
 * Loads an app-open ad for one activity and shows it when asked. The constructor picks the ad unit
 * id and starts the first load. fetchAd keeps the ad it receives, and showAdIfAvailable displays
 * that ad and reports back through an AppOpenListener. The ad unit id and the showing flag are
 * static, so every instance shares them.
 */
package com.welvanor.eteleetomomi.Others;

import android.app.Activity;
import android.util.Log;

import com.welvanor.eteleetomomi.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager {
    private static final String LOG_TAG = AppOpenManager.class.getSimpleName();
    private static String AD_UNIT_ID;
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity activity;
    public long loadTime = 0;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        Shared shared = new Shared(activity);
        // A stored ad object selects the id saved in preferences; without one, the string resource
        // is used. The stored id may still be empty, and the check below catches that.
        if (shared.get_ad_object() != null) {
            AD_UNIT_ID = shared.get_string_value(Constants.admob_app_open_id_key_shared);
        } else
            AD_UNIT_ID = activity.getString(R.string.aoa);

        if (AD_UNIT_ID != null && !AD_UNIT_ID.isEmpty())
            fetchAd(activity);
    }

    public void fetchAd(Activity activity) {
        // An ad already held is kept, and no second request is sent.
        if (isAdAvailable())
            return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.e(LOG_TAG, "onAdLoaded...!");
                appOpenAd = ad;
                // The load time is stored in milliseconds since the epoch; nothing in this class
                // reads it.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(LOG_TAG, "onAdFailedToLoad...! " + loadAdError.getMessage());
            }
        };

        // The load is asynchronous. isAdAvailable stays false until onAdLoaded runs, so a show
        // attempted right after construction reports false to its listener.
        AppOpenAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable(final AppOpenListener listener) {
        Log.e(LOG_TAG, isShowingAd + ", isAdAvailable: " + isAdAvailable());
        // Because isShowingAd is static, while an ad from any instance is on screen, no other
        // instance shows one.
        if (!isShowingAd && isAdAvailable()) {
            Log.e(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (listener != null)
                        listener.onShowAdState(true);
                    // Dismissal uses up the ad and clears the flag. No new load starts here, so
                    // fetchAd must be called again before the next show.
                    appOpenAd = null;
                    isShowingAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (listener != null)
                        listener.onShowAdState(false);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                    if (listener != null)
                        listener.onShowFullScreen();
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);

        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            if (listener != null)
                listener.onShowAdState(false);
        }
    }

    /**
     * AD_UNIT_ID is static, so this clears it for every instance until a new AppOpenManager is
     * constructed.
     */
    public void empty_instance() {
        try {
            appOpenAd = null;
            AD_UNIT_ID = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AppOpenListener {
        void onShowAdState(boolean State);

        void onShowFullScreen();
    }

}
