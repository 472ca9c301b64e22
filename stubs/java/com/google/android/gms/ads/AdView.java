package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real SDK): a banner that, once loaded, shows as
 * a plain coloured strip of its size. The listener is read when the result is reported, so it may
 * be set after loadAd.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.load(() -> {
            setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            AdSize size = adSize != null ? adSize : AdSize.MEDIUM_RECTANGLE;
            setMinimumHeight((int) (size.getHeight() * getResources().getDisplayMetrics().density));
            if (adListener != null)
                adListener.onAdLoaded();
        }, error -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(error);
        });
    }
}
