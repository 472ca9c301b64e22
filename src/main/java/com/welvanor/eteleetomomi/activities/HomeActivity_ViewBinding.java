/*
 * Looks up five views by resource id in a view tree and stores them in fields of a HomeActivity,
 * then sets those fields back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as the tree, so the content layout must already be in place.
 */
package com.welvanor.eteleetomomi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails instead of returning null when the id
    // is absent or the view has another type, so the layout must hold all five.
    target.rootLayoutHome = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'rootLayoutHome'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuHome, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdHome, "field 'lAd'", LinearLayout.class);
    target.cats_recycler = Utils.findRequiredViewAsType(source, R.id.cats_recycler, "field 'cats_recycler'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second call fails at the check above.
    this.target = null;

    target.rootLayoutHome = null;
    target.lMenu = null;
    target.lAd = null;
    target.cats_recycler = null;
    target.adContainer = null;
  }
}
