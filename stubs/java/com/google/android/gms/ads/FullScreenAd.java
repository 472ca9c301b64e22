package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in (not the real SDK): a full-screen ad that, once shown, reports that it showed and then
 * that it was dismissed, each later on the main looper, to the callback set at that time.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandIn.post(() -> {
            if (callback != null)
                callback.onAdShowedFullScreenContent();
        });
        StandIn.post(() -> {
            if (callback != null)
                callback.onAdDismissedFullScreenContent();
        });
    }
}
