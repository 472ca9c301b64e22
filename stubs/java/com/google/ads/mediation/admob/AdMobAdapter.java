package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real SDK): only names the adapter whose extras
 * an AdRequest carries.
 */
public final class AdMobAdapter {
}
