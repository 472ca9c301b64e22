package com.welvanor.eteleetomomi.interfaces;

/**
 * Told whether an interstitial was shown and closed before the caller's action goes on.
 */
public interface ShowInterListener {
    void onShowInterResult(boolean isShown);
}
