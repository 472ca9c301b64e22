package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppBrain SDK, which is not served here: not the real SDK. A preload reports
 * loaded (or, after setNoFill(true), failed) later on the main looper; a show of a loaded ad
 * reports its dismissal the same way and uses the ad up.
 */
public class InterstitialBuilder {
    private static boolean noFill;
    private InterstitialListener listener;
    private boolean loaded;

    /**
     * Test switch: with true, every preload that follows reports no fill.
     */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !noFill;
            if (listener == null)
                return;
            if (loaded)
                listener.onAdLoaded();
            else
                listener.onAdFailedToLoad();
        });
        return this;
    }

    /**
     * Returns false when no ad is loaded.
     */
    public boolean show(Context context) {
        if (!loaded)
            return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onDismissed(false);
        });
        return true;
    }
}
