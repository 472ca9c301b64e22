package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandIn;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real SDK).
 */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        StandIn.load(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }
}
