/*
 * Wraps one AppBrain InterstitialBuilder behind a lazily created shared instance. showAd saves the
 * caller's listener in a field, and the builder's dismissal callback reads that field later, so a
 * dismissal is reported to whichever caller showed an ad last. empty_instance drops the shared
 * reference, so the next getInstance builds a new manager, which starts its own preload.
 */
package com.welvanor.eteleetomomi.Others;

import android.content.Context;
import android.util.Log;

import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

/**
 * Process-wide singleton over the AppBrain interstitial. Like AdMobManager it starts loading at
 * construction and again after each dismissal.
 */
public class AppBrainManager {
    private static final String TAG = AppBrainManager.class.getSimpleName();
    private static AppBrainManager mInstance = null;
    private Context mContext;
    private InterstitialBuilder interstitialBuilder;
    /**
     * Written by showAd and read in onDismissed. While it is null, a dismissal still starts the
     * next load but tells no caller.
     */
    private IInterstitialListener mInterstitialListener;

    public static AppBrainManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppBrainManager(context);
        }
        return mInstance;
    }

    private AppBrainManager(Context context) {
        mContext = context;
        interstitialBuilder = InterstitialBuilder.create().setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad() {
                Log.e(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onDismissed(boolean wasClicked) {
                if (mInterstitialListener != null)
                    mInterstitialListener.onAdClosed();
                // Reloads right after a close, so the next showAd call finds an ad instead of
                // reporting onAdNotLoaded.
                interstitialBuilder.preload(mContext);
            }
        });
        interstitialBuilder.preload(context);
    }

    /**
     * The listener is replaced on every call. With no ad loaded, the caller is told at once and a
     * new load starts.
     */
    public void showAd(IInterstitialListener iInterstitialListener) {
        this.mInterstitialListener = iInterstitialListener;
        // show returns false when nothing could be shown. In that case this caller gets
        // onAdNotLoaded here, and no dismissal follows from this call.
        if (!interstitialBuilder.show(mContext)) {
            if (iInterstitialListener != null)
                iInterstitialListener.onAdNotLoaded();
            interstitialBuilder.preload(mContext);
        }
    }

    /**
     * Only clears the static reference. The old builder and its listener are left as they are.
     */
    public void empty_instance() {
        mInstance = null;
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }
}
