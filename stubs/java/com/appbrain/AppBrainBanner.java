package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppBrain SDK, which is not served here: not the real SDK. The banner shows as
 * a plain coloured strip, 50 dp high.
 */
public class AppBrainBanner extends FrameLayout {
    public AppBrainBanner(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xB3, 0xE5, 0xFC));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
