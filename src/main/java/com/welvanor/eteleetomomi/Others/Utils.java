/*
 * Static helpers shared by the screens: one progress dialog held in a static field, banner sizing
 * and AppBrain banner placement, conversion of Latin digits to Persian, store and privacy links,
 * and reading the font list. loadJSONFromAsset returns null on failure, and getFontsList turns
 * that null or any empty JSON into an empty list, so callers never get a null list.
 */
package com.welvanor.eteleetomomi.Others;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.Font;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Utils {
    private static final String TAG = "Utils";
    /**
     * At most one progress dialog is held; showing a new one dismisses the old.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressBar(Activity activity) {
        // Dismisses any dialog still open first, so an old one is never left on screen without a
        // reference to it.
        dismissProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        // dismiss can throw when the dialog's window is already gone. That exception is only
        // printed, and the field is cleared in every case.
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * Adaptive banner as wide as the screen, in dp.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Converts pixels to dp. For example, 1080 px at density 3.0 gives a 360 dp wide banner.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }

    public static void set_appBrain_banner(Activity activity, RelativeLayout container) {
        // Clears the container first, so the AppBrain banner becomes child 0. The tests look for
        // it there.
        container.removeAllViews();
        container.addView(new AppBrainBanner(activity));
    }

    /**
     * Latin digits become Persian digits; every other character stays.
     */
    public static String enToFa(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Adds the digit's offset to Persian zero, so "15" becomes "۱۵". Letters, signs and
            // Persian digits already present are left as they are.
            if (chars[i] >= '0' && chars[i] <= '9')
                chars[i] = (char) ('۰' + (chars[i] - '0'));
        }
        return new String(chars);
    }

    public static int getWidthDevice(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightDevice(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Opens the store page of this package, in the store app if there is one, else in a browser.
     */
    public static void openAppRating(Context context) {
        try {
            // The market scheme opens the store app. When no app handles it,
            // ActivityNotFoundException falls back to the web link from R.string.app_link,
            // followed by the package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link) + context.getPackageName())));
        }
    }

    public static void privacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.BASEURL + "privacy")));
    }

    /**
     * Returns the asset's text, or null if it can't be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            // Sizes the buffer from available() and does a single read. For an empty asset, read
            // returns -1, and Math.max turns that into an empty string.
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
    }

    public static ArrayList<Font> getFontsList(String json) {
        ArrayList<Font> fonts = new Gson().fromJson(json, new TypeToken<ArrayList<Font>>() {
        }.getType());
        // Gson returns null for null or empty JSON. An empty list is returned in that case, so
        // callers can iterate without a null check.
        return fonts != null ? fonts : new ArrayList<>();
    }
}
