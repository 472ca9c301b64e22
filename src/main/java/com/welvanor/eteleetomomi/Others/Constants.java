/*
 * Holds fixed strings used across the app: the keys that Shared reads and writes, request
 * parameter names and values, and server addresses.
 */
package com.welvanor.eteleetomomi.Others;

public class Constants {
    public static final String BASEURL = "http://service.example/";
    public static final String EN = "en";
    public static final String FA = "fa";
    /**
     * Preference keys under which ad unit ids are stored. AdMobManager reads the interstitial key
     * and AppOpenManager reads the app-open key.
     */
    public static final String admob_appId_key_shared = "admobAppId";
    public static final String admob_banner_key_shared = "admobBanner";
    public static final String admob_interstitial_id_key_shared = "admobInterstitialId";
    public static final String admob_app_open_id_key_shared = "admobAppOpenId";
    public static final String admob_native_id_key_shared = "admobNativeId";
    public static final String admob_rate_id_key_shared = "admobRateId";
    public static final String admob_reward_id_key_shared = "admobRewardId";
    public static final String key_counter_login_user = "counterLoginUser";

    //=================== Request Parameters

    public static final String KEY_S = "s";
    public static final String KEY_VERSION_CODE = "avc";
    public static final String KEY_VERSION_NAME = "avn";
    public static final String KEY_S_VALUE = "m";

    public static final String url_validation = "http://203.0.113.10/api/is_valid";

    /**
     * Keys for the boolean flags that Shared's setStateShow methods write. Each matching getter
     * reads false while its key is unset.
     */
    public final static String key_state_show_inter_in_splash = "stateShowInterInSplash";
    public final static String key_state_show_inter_before = "stateShowInterBefore";
    public final static String key_state_show_inter_adMob = "stateShowInterAdMob";
    public final static String key_state_show_app_brain = "stateShowAppBrain";
    /**
     * Key for the Gson JSON of the ad object written by Shared.set_ad_object. Whether a value is
     * stored under it decides which ad unit id AppOpenManager uses.
     */
    public final static String key_ad_object = "adObject";
    public final static String key_language = "language";
    public final static String url_one = "urlOne";
    public final static String url_two = "urlTwo";
    public final static String request_one = "requestOne";
    public final static String request_two = "requestTwo";
    public final static String key_tn = "tn";
    public final static String key_pc1 = "pc1";
}
