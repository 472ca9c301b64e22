/*
 * Binds a SelectFontType's font-type RecyclerView from a view tree and clears that single field on
 * unbind. The one-argument constructor searches the target's window decor view.
 */
package com.welvanor.eteleetomomi.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class SelectFontType_ViewBinding implements Unbinder {
  private SelectFontType target;

  public SelectFontType_ViewBinding(SelectFontType target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFontType_ViewBinding(SelectFontType target, View source) {
    this.target = target;

    target.mFontTypeRecycler = Utils.findRequiredViewAsType(source, R.id.fontTypeRecycler, "field 'mFontTypeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFontType target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontTypeRecycler = null;
  }
}
