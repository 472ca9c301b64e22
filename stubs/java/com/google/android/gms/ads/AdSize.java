package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real SDK). Sizes are in dp; only the height is
 * kept, to size the banner.
 */
public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    /**
     * A banner as wide as given, 50 dp high, or 90 dp from 728 dp wide up.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public int getHeight() {
        return height;
    }
}
