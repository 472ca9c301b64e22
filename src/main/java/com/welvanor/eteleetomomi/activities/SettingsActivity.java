/*
 * Shows and edits reading preferences (font face, text size and line spacing) and offers links to
 * rating and the privacy policy. Values are read from Shared into the controls at start, and every
 * change is written straight back to Shared while a sample text view previews it. Font choice goes
 * through a SelectFontType dialog whose callback stores the regular file name plus both display
 * names. Locale handling, banner attachment and the ad button follow the same pattern as the other
 * drawer screens in BaseActivity.
 */
package com.welvanor.eteleetomomi.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.fragments.SelectFontType;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static String TAG = "SettingsActivity";
    LinearLayout lMenu, lAd,
            lBack, lRate_us, lPrivacy, lType_font, lSize_font,
            lDistance_lines;
    RelativeLayout adContainer;
    TextView type_font;
    SeekBar setting_sb_size, setting_sb_space;
    TextView txt_show_change_settings;

    private Shared shared;
    private String lang;
    private boolean isEnglish;
    /**
     * Keeps the banner from being attached to adContainer more than once until a reset.
     */
    private boolean isAddedBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        // The language is applied before super.onCreate so that the settings layout is inflated
        // with that locale.
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();

        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_settings, null, false);
        drawer.addView(view, 0);

        setSelectedItem(3);

        initialViews();
    }

    private void initialViews() {
        lMenu = findViewById(R.id.lMenuSettings);
        lAd = findViewById(R.id.lAdSettings);
        lBack = findViewById(R.id.lBackSettings);
        lRate_us = findViewById(R.id.lRate_us_settings);
        lPrivacy = findViewById(R.id.lPrivacy_settings);
        lType_font = findViewById(R.id.lType_font_settings);
        lSize_font = findViewById(R.id.lSize_font_settings);
        lDistance_lines = findViewById(R.id.lDistance_lines_settings);
        type_font = findViewById(R.id.type_font_textview);
        setting_sb_size = findViewById(R.id.setting_sb_size);
        setting_sb_space = findViewById(R.id.setting_sb_space);
        txt_show_change_settings = findViewById(R.id.txt_show_change_settings);
        adContainer = findViewById(R.id.adContainer);

        shared = new Shared(this);

        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        lRate_us.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
        lType_font.setOnClickListener(this);

        // The font label uses the English name only when the app language is "en", and the stored
        // localized name otherwise.
        type_font.setText(isEnglish ? shared.getTypeFontName_en() : shared.getTypeFontName());

        // setTextSize without a unit takes scaled pixels, so a stored size of 18 shows the sample
        // at 18sp.
        txt_show_change_settings.setTextSize(shared.getSizeFont());
        // The stored spacing is added as extra pixels between lines with a multiplier of 1.
        txt_show_change_settings.setLineSpacing(shared.getSpacelines(), 1);
        // Fonts are loaded from the assets "fonts/" folder by the stored file name.
        type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
        // Progress is set before the listeners below are registered, so restoring the saved values
        // doesn't write them back.
        setting_sb_size.setProgress(shared.getSizeFont());
        setting_sb_space.setProgress(shared.getSpacelines());

        setting_sb_size.setOnSeekBarChangeListener(this);
        setting_sb_space.setOnSeekBarChangeListener(this);

        // If the shared banner is not ready, a callback attaches it when it loads, guarded by
        // isAddedBanner.
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded) {
                    if (!isAddedBanner) {
                        isAddedBanner = true;
                        setupMainBanner(adContainer);
                    }
                }
            };
            if (ad != null && ad.isIs_google_appbrain()) {
                Utils.set_appBrain_banner(this, adContainer);
            }
        }

        // Starting another screen from the nav menu resets the flag so the banner can be attached
        // again on return.
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });

    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        if (isBannerLoaded)
            if (!isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A language change made elsewhere triggers a rebuild so the screen picks up the new
        // locale.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            recreate();
        }

        // A missing banner view is created again; a loaded one is attached if not already added.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            initialMainActivityBanner();
        } else if (isBannerLoaded) {
            if (!isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
        }
        if (shared.isShowInterAdMob()) {
            // The ad button is visible only for the appbrain ad setting, and only when
            // interstitials are enabled.
            if (ad != null && ad.isIs_google_appbrain()) {
                if (lAd.getVisibility() != View.VISIBLE)
                    lAd.setVisibility(View.VISIBLE);
            } else if (lAd.getVisibility() != View.INVISIBLE)
                lAd.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lMenuSettings:
                open_close_drawer();
                break;
            case R.id.lAdSettings:
                showInterstitialBtnAd(isClose -> {
                    if (shared.isShowInterAdMob()) {
                        if (ad != null && ad.isIs_google_appbrain()) {
                            if (lAd.getVisibility() != View.VISIBLE)
                                lAd.setVisibility(View.VISIBLE);
                        } else if (lAd.getVisibility() != View.INVISIBLE)
                            lAd.setVisibility(View.INVISIBLE);
                    }
                    Log.e("state", "" + isClose);
                });

                break;
            case R.id.lBackSettings:
                onBackPressed();
                break;
            case R.id.lRate_us_settings:
                Utils.openAppRating(this);
                break;
            case R.id.lPrivacy_settings:
                Utils.privacyPolicy(this);
                break;
            case R.id.lType_font_settings:
                showFontTypeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open end-side drawer is closed first; only a second back press leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else
            super.onBackPressed();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change, from the user or not, is saved and applied to the sample at once; there is
        // no separate save step.
        if (seekBar.getId() == R.id.setting_sb_size) {
            shared.setSizeFont(progress);
            txt_show_change_settings.setTextSize(progress);
        } else if (seekBar.getId() == R.id.setting_sb_space) {
            shared.setSpacelines(progress);
            txt_show_change_settings.setLineSpacing(progress, 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void showFontTypeDialog() {
        // The callback saves the file name used to load the font and both display names, then
        // shows the new face on the label and the sample.
        SelectFontType selectFontType = new SelectFontType(this, font -> {
            shared.setTypeFont(font.getRegularName());
            shared.setTypeFontName(font.getName());
            shared.setTypeFontName_en(font.getEn_name());
            type_font.setText(isEnglish ? font.getEn_name() : font.getName());
            type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
            txt_show_change_settings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
        });
        // A transparent window background lets only the dialog's own layout show, without the
        // default frame.
        selectFontType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectFontType.show();
    }
}
