/*
 * Looks up the cancel and submit layouts in a view tree, stores them in a ConfirmDialog's fields,
 * and later clears those fields through unbind, which may run only once per binder.
 */
package com.welvanor.eteleetomomi.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Searches the whole window decor view, so both layouts must exist somewhere in the target's
    // window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    target.lCancel = Utils.findRequiredViewAsType(source, R.id.lCancel_confirm_dialog, "field 'lCancel'", LinearLayout.class);
    target.lSubmit = Utils.findRequiredViewAsType(source, R.id.lSubmit_confirm_dialog, "field 'lSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lCancel = null;
    target.lSubmit = null;
  }
}
