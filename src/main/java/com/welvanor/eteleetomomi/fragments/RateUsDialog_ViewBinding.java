/*
 * Looks up each required view of RateUsDialog by id in a root view and assigns it to the matching
 * dialog field, then sets those fields back to null on unbind. The one-argument constructor uses
 * the dialog window's decor view as the root, so the dialog's content must already be set when
 * binding runs.
 */
package com.welvanor.eteleetomomi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;
import com.google.android.gms.ads.AdView;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target) {
    // The decor view holds the layout installed by setContentView, so binding must happen after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.rlRateBanner = Utils.findRequiredViewAsType(source, R.id.rlRateBanner, "field 'rlRateBanner'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMediumRectangle, "field 'adView'", AdView.class);
    target.exitDialogBannerProgress = Utils.findRequiredViewAsType(source, R.id.exitDialogBannerProgress, "field 'exitDialogBannerProgress'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
    target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
    target.txtDescToRateDialog = Utils.findRequiredViewAsType(source, R.id.txtDescToRateDialog, "field 'txtDescToRateDialog'", TextView.class);
    target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateUsDialog target = this.target;
    // Target is cleared right after this check, so any repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the dialog no longer holds its views after unbinding.
    target.rlRateBanner = null;
    target.adView = null;
    target.exitDialogBannerProgress = null;
    target.txtTitle = null;
    target.lTxtCancel = null;
    target.lTxtRateUs = null;
    target.txtDescToRateDialog = null;
    target.mTxtRateUs = null;
  }
}
