/*
 * Shows a non-cancelable rate-us dialog with a medium rectangle banner ad; its two buttons either
 * just dismiss it or open the app rating and then dismiss it. onCreate sets up the window and
 * layout, binds the view fields through ButterKnife, wires the clicks and starts the ad request,
 * in that order, because each step uses fields bound before it. The ad listener swaps the loading
 * progress bar for the banner container when an ad arrives, and hides that container when loading
 * fails.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RateUsDialog extends Dialog implements View.OnClickListener {

    /**
     * System variable
     */
    private static String TAG = RateUsDialog.class.getSimpleName();

    /**
     * Variable ui (butterknife)
     */
    @BindView(R.id.txtTitleRateExitDialog) TextView txtTitle;
    @BindView(R.id.txtRateUs) TextView mTxtRateUs;
    @BindView(R.id.txtDescToRateDialog) TextView txtDescToRateDialog;
    /**
     * Medium rectangle ad; whether it loads decides if rlRateBanner is shown or hidden.
     */
    @BindView(R.id.adViewMediumRectangle) AdView adView;
    @BindView(R.id.exitDialogBannerProgress) ProgressBar exitDialogBannerProgress;
    @BindView(R.id.rlRateBanner) RelativeLayout rlRateBanner;
    @BindView(R.id.lTxtCancelDialog) LinearLayout lTxtCancel;
    @BindView(R.id.lTxtRateDialog) LinearLayout lTxtRateUs;

    public RateUsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rate_dialog);
        // Binding looks up views in the content set above, and eventClicks and setupBannerAd read
        // the bound fields, so this call has to sit between them.
        ButterKnife.bind(RateUsDialog.this);
        // Back presses and outside taps do not close the dialog; only the two buttons handled in
        // onClick do.
        setCancelable(false);
        eventClicks();
        setupBannerAd();
    }

    private void eventClicks(){
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through with no action.
        switch (view.getId()){
            case R.id.lTxtCancelDialog:
                cancel();
                break;
            case R.id.lTxtRateDialog:
                // The rating screen is launched first, and the dialog is cancelled right after, so
                // it does not stay open behind it.
                Utils.openAppRating(getContext());
                cancel();
                break;
        }
    }

    /**
     * Setup banner ads if running correctly
     * */
    private void setupBannerAd(){
        // Network extras are passed to the AdMob adapter; the content rating string resource caps
        // which ad content may be served.
        Bundle extras = new Bundle();
        // - Content rating that can be used to filter ads
        extras.putString("max_ad_content_rating",
                getContext().getResources().getString(R.string.content_rating));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "mAdView onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Hiding the container keeps an empty ad slot out of the dialog when no ad can be
                // shown.
                rlRateBanner.setVisibility(View.GONE);
                Log.e(TAG, "mAdView onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e(TAG, "mAdView onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(TAG, "mAdView onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The loading indicator gives way to the banner container only once an ad has
                // actually loaded.
                exitDialogBannerProgress.setVisibility(View.GONE);
                rlRateBanner.setVisibility(View.VISIBLE);
                Log.e(TAG, "mAdView onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(TAG, "mAdView onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e(TAG, "mAdView onAdImpression");
            }
        });
    }
}
