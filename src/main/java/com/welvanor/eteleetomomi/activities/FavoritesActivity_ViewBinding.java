/*
 * Butter Knife binding for FavoritesActivity: the constructor looks up each required view by id
 * under a source view and stores it in the matching field. A missing or wrongly typed view throws,
 * and the message names the field. unbind clears the fields and throws if called again.
 */
package com.welvanor.eteleetomomi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Binds against the decor view, so the content layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuFavorites, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdFavorites, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackFavorites, "field 'lBack'", LinearLayout.class);
    target.favorites_recycler = Utils.findRequiredViewAsType(source, R.id.favorites_recycler, "field 'favorites_recycler'", RecyclerView.class);
    // Besides the list, binds the progress bar and the empty-list text that the favourites screen
    // shows.
    target.progress_favorites = Utils.findRequiredViewAsType(source, R.id.progress_favorites, "field 'progress_favorites'", ProgressBar.class);
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.favorites_recycler = null;
    target.progress_favorites = null;
    target.txtEmptyList = null;
    target.adContainer = null;
  }
}
