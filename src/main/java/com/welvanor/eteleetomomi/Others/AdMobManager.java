/*
 * Keeps one interstitial ad loaded and shows it on request. A single process-wide instance takes
 * its ad unit id from stored preferences or a string resource, and it starts loading as soon as it
 * is built. loadInterstitialAd fills mInterstitialAd through its callback. showInterstitialAd uses
 * that ad, reports the result to the caller's listener and starts the next load once the ad is
 * dismissed.
 */
package com.welvanor.eteleetomomi.Others;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvanor.eteleetomomi.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobManager {
    private static final String TAG = AdMobManager.class.getSimpleName();
    Context mContext;
    private InterstitialAd mInterstitialAd;
    private IInterstitialListener mInterstitialListener;
    /**
     * This instance is shared by every caller. After empty_instance clears it, the next
     * getInstance builds a new manager around whatever context that call passes.
     */
    private static AdMobManager mInstance = null;
    boolean isLoading;
    String mInterstitialId;
    AdRequest adRequest;
    Shared shared;

    /**
     * Only the first call's context is kept; contexts passed in later calls are ignored.
     */
    public static AdMobManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdMobManager(context);
        }
        return mInstance;
    }

    private AdMobManager(Context context) {
        shared = new Shared(context);
        // get_string_value returns an empty string for a key that was never set, so the resource
        // id is used only when no non-empty id has been stored.
        if (!TextUtils.isEmpty(shared.get_string_value(Constants.admob_interstitial_id_key_shared)))
            mInterstitialId = shared.get_string_value(Constants.admob_interstitial_id_key_shared);
        else
            mInterstitialId = context.getResources().getString(R.string.ain);
        mContext = context;
        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // isLoading blocks overlapping requests. Both load callbacks reset it, so a later call can
        // load again.
        if (isLoading) return;
        // The old ad is dropped first, so showInterstitialAd reports onAdNotLoaded until the new
        // ad arrives.
        mInterstitialAd = null;
        isLoading = true;
        InterstitialAd.load(mContext, mInterstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                isLoading = false;
                mInterstitialAd = interstitialAd;
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, loadAdError.getMessage());
                isLoading = false;
                mInterstitialAd = null;
            }
        });
    }

    public void showInterstitialAd(IInterstitialListener iInterstitialListener) {
        this.mInterstitialListener = iInterstitialListener;
        if (mInterstitialAd != null) {
            // The stored context is cast to Activity here, so the context given to the first
            // getInstance call must be an Activity.
            mInterstitialAd.show((Activity) mContext);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (mInterstitialListener != null)
                        mInterstitialListener.onAdClosed();
                    loadInterstitialAd();
                    Log.e(TAG, "onAdDismissedFullScreenContent...");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (mInterstitialListener != null)
                        mInterstitialListener.onAdClosed();
                    Log.e(TAG, "onAdFailedToShowFullScreenContent...");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing the reference once the ad is on screen means a second show before
                    // the reload finishes gets onAdNotLoaded instead of reusing this ad.
                    mInterstitialAd = null;
                    Log.e(TAG, "onAdShowedFullScreenContent...");
                }
            });
        } else {
            if (iInterstitialListener != null)
                iInterstitialListener.onAdNotLoaded();
        }
    }

    public void checkInterstitial() {
        // Returns without doing anything when offline, or when an ad is already loaded or loading.
        if (NetworkUtil.getInstance(mContext).haveNetworkConnection()) {
            if (!isLoading && mInterstitialAd == null)
                loadInterstitialAd();
        }
    }

    public void empty_instance() {
        try {
            mInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onAdClosed fires both after a dismissal and after a failed show, so callers can carry on the
     * same way in either case.
     */
    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }
}
