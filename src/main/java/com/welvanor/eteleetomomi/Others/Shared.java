/*
 * Wraps one private SharedPreferences file that holds app settings: font choice, text size, line
 * spacing, rating prompt state, version numbers, language, ad flags and a serialized ad object.
 * Every setter writes through the single editor created in the constructor and then calls apply.
 * The new value is therefore visible to the next read at once, while the disk write happens in the
 * background. Getters return fixed defaults for keys that were never set. The generic string and
 * int accessors let other classes store values under keys taken from Constants.
 */
package com.welvanor.eteleetomomi.Others;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvanor.eteleetomomi.entities.Ad;
import com.google.gson.Gson;

public class Shared {
    /**
     * Every Shared instance opens the file by this same name, so a value written through one
     * instance can be read through any other.
     */
    private static final String shared_name = "shared_public_info";
    private static final String key_db_version = "dbVersion";
    private static final String key_type_font = "typeFont";
    private static final String key_type_font_name = "typeFontName";
    private static final String key_type_font_name_en = "typeFontName_en";
    private static final String key_type_size_font = "sizeFont";
    private static final String key_space_lines = "spaceLines";
    private static final String key_state_click_ratingBar = "StatClickRatingBar";
    private static final String key_counter_show_ratingBar = "counterShowRatingBar";
    private static final String key_version_code = "versionCode";
    private SharedPreferences pref;
    /**
     * This one editor is reused for every write. Each put is followed by apply, so no edit is left
     * waiting.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    public Shared(Context context) {
        // Changing the file name loses every stored value.
        pref = context.getSharedPreferences(shared_name, Context.MODE_PRIVATE);
        editor = pref.edit();
        this.context = context;
    }

    public void setDbVersion(int dbVersion) {
        editor.putInt(key_db_version, dbVersion);
        editor.apply();
    }

    public int getDbVersion() {
        // Returns 0 until setDbVersion has been called.
        return pref.getInt(key_db_version, 0);
    }

    public void setTypeFont(String font) {
        editor.putString(key_type_font, font);
        editor.apply();
    }

    public String getTypeFont() {
        // The font file name defaults to this value, and the two name getters below have their own
        // defaults; all three apply until their setters run.
        return pref.getString(key_type_font, "iran_yekan_medium.ttf");
    }

    public void setTypeFontName(String fontName) {
        editor.putString(key_type_font_name, fontName);
        editor.apply();
    }

    public String getTypeFontName() {
        return pref.getString(key_type_font_name, "ایران یکان");
    }

    public void setTypeFontName_en(String fontName) {
        editor.putString(key_type_font_name_en, fontName);
        editor.apply();
    }

    public String getTypeFontName_en() {
        return pref.getString(key_type_font_name_en, "Iran");
    }

    public void setSizeFont(int fontSize) {
        editor.putInt(key_type_size_font, fontSize);
        editor.apply();
    }

    public int getSizeFont() {
        // Text size defaults to 16 and line spacing to 0 when nothing has been saved.
        return pref.getInt(key_type_size_font, 16);
    }

    public void setSpacelines(int spaceLines) {
        editor.putInt(key_space_lines, spaceLines);
        editor.apply();
    }

    public int getSpacelines() {
        return pref.getInt(key_space_lines, 0);
    }

    public void set_string_value(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String get_string_value(String key) {
        // An unset key comes back as an empty string, never null, so callers test for emptiness,
        // as AdMobManager does with TextUtils.isEmpty.
        return pref.getString(key, "");
    }

    public void setStatClickRatingBar(boolean stat) {
        editor.putBoolean(key_state_click_ratingBar, stat);
        editor.apply();
    }

    public boolean isRatingBarClick() {
        return pref.getBoolean(key_state_click_ratingBar, false);
    }

    public void setCounterShowRatingBar(int counterShowRatingBar) {
        editor.putInt(key_counter_show_ratingBar, counterShowRatingBar);
        editor.apply();
    }

    public int getCounterShowRatingBar() {
        // The counter reads 2 until setCounterShowRatingBar is first called.
        return pref.getInt(key_counter_show_ratingBar, 2);
    }

    public void setVersionCode(int versionCode) {
        editor.putInt(key_version_code, versionCode);
        editor.apply();
    }

    public int getVersionCode() {
        return pref.getInt(key_version_code, 0);
    }

    public void set_int_value(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int get_int_value(String key) {
        // An unset int key reads as 0, so a stored 0 and a missing key look the same to callers.
        return pref.getInt(key, 0);
    }

    public void set_ad_object(Ad ad) {
        Gson gson = new Gson();
        // The whole Ad is stored as one JSON string. Gson maps its fields by name, so renaming a
        // field in Ad changes the stored JSON.
        String jsonString = gson.toJson(ad);
        editor.putString(Constants.key_ad_object, jsonString);
        editor.apply();
    }

    public Ad get_ad_object() {
        Ad ad;
        Gson gson = new Gson();
        // When nothing is stored, the empty default makes Gson return null, so callers must check
        // for null. AppOpenManager uses that null to fall back to the resource id.
        ad = gson.fromJson(pref.getString(Constants.key_ad_object, ""), Ad.class);
        return ad;
    }

    public String getLanguage() {
        return pref.getString(Constants.key_language, "");
    }

    public void setLanguage(String language) {
        // The methods from here on chain apply onto the put call; the result is the same as the
        // separate calls above.
        editor.putString(Constants.key_language, language).apply();
    }

    public void setStateShowInterAdMob(boolean isShowInter) {
        editor.putBoolean(Constants.key_state_show_inter_adMob, isShowInter).apply();
    }

    public boolean isShowInterAdMob() {
        // All four ad flags read false until a setter stores true.
        return pref.getBoolean(Constants.key_state_show_inter_adMob, false);
    }

    public void setStateShowInterInSplash(boolean isShowInterSplash) {
        editor.putBoolean(Constants.key_state_show_inter_in_splash, isShowInterSplash).apply();
    }

    public boolean isShowInterSplash() {
        return pref.getBoolean(Constants.key_state_show_inter_in_splash, false);
    }

    public void setStateShowInterBefore(boolean isShowInterBefore) {
        editor.putBoolean(Constants.key_state_show_inter_before, isShowInterBefore).apply();
    }

    public boolean isShowInterBefore() {
        return pref.getBoolean(Constants.key_state_show_inter_before, false);
    }

    public void setStateShowAppBrain(boolean isShowAppBrain) {
        editor.putBoolean(Constants.key_state_show_app_brain, isShowAppBrain).apply();
    }

    public boolean isShowAppBrain() {
        return pref.getBoolean(Constants.key_state_show_app_brain, false);
    }
}
