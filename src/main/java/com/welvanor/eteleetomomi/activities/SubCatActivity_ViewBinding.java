/*
 * Butter Knife binding for SubCatActivity, covering the toolbar, the sub-category list and the ad
 * container. Each view is found by id under the source view, and a missing or wrongly typed view
 * throws. unbind clears the fields and can succeed only once.
 */
package com.welvanor.eteleetomomi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class SubCatActivity_ViewBinding implements Unbinder {
  private SubCatActivity target;

  public SubCatActivity_ViewBinding(SubCatActivity target) {
    // Binding from the decor view needs the activity's layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public SubCatActivity_ViewBinding(SubCatActivity target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSubCat, "field 'lMenu'", LinearLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_sub_cat, "field 'txt_title_toolbar'", TextView.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSubCat, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSubCat, "field 'lBack'", LinearLayout.class);
    target.sub_cats_recycler = Utils.findRequiredViewAsType(source, R.id.sub_cats_recycler, "field 'sub_cats_recycler'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubCatActivity target = this.target;
    // Throws on a second unbind, since the first has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.txt_title_toolbar = null;
    target.lAd = null;
    target.lBack = null;
    target.sub_cats_recycler = null;
    target.adContainer = null;
  }
}
