package com.welvanor.eteleetomomi.entities;

/**
 * Ad config from the ad-info service, stored as JSON by Shared.set_ad_object.
 */
public class Ad
{
    private boolean is_google_admob;
    private boolean is_google_appbrain;
    private AutoUpdate autoUpdate;

    public boolean isIs_google_admob() {
        return is_google_admob;
    }

    public boolean isIs_google_appbrain() {
        return is_google_appbrain;
    }

    public AutoUpdate getAutoUpdate() {
        return autoUpdate;
    }
}
