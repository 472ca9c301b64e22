package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served here: not the real SDK. Loads and
 * shows report through their callbacks later on the main looper, never inside the call.
 */
public final class StandIn {
    private static boolean noFill;

    private StandIn() {
    }

    /**
     * Test switch: with true, every load that follows reports no fill.
     */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reports a load later: onLoaded while ads are to be had, otherwise onFailed with no fill.
     */
    public static void load(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        post(() -> {
            if (!noFill)
                onLoaded.run();
            else
                onFailed.accept(new LoadAdError("No fill."));
        });
    }
}
