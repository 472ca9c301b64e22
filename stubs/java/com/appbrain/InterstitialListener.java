package com.appbrain;

/**
 * Stand-in for the AppBrain SDK, which is not served here: not the real SDK.
 */
public interface InterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onDismissed(boolean wasClicked);
}
