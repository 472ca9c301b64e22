/*
 * Fills seventeen view fields of a NavMenuFrag from a given view tree and clears them again on
 * unbind. The home, search, settings and favourites entries each get a layout, a label and an
 * icon. Rate and privacy get only a layout, and language gets a layout plus an image. The binder
 * holds the target only until unbind, which nulls every field and may be called just once.
 */
package com.welvanor.eteleetomomi.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class NavMenuFrag_ViewBinding implements Unbinder {
  private NavMenuFrag target;

  /**
   * The caller supplies the root to search. Each lookup fails with an exception if its id is
   * missing from that tree or the view there has a different type, so binding stops at the first
   * absent or mismatched view.
   */
  public NavMenuFrag_ViewBinding(NavMenuFrag target, View source) {
    this.target = target;

    target.layout_nav_menu = Utils.findRequiredViewAsType(source, R.id.layout_nav_menu, "field 'layout_nav_menu'", LinearLayout.class);
    target.lHome = Utils.findRequiredViewAsType(source, R.id.lHome_nav_menu, "field 'lHome'", LinearLayout.class);
    target.txt_home = Utils.findRequiredViewAsType(source, R.id.txt_home_nav_menu, "field 'txt_home'", TextView.class);
    target.img_ico_home = Utils.findRequiredViewAsType(source, R.id.img_ico_home_nav_menu, "field 'img_ico_home'", ImageView.class);
    target.lSearch = Utils.findRequiredViewAsType(source, R.id.lSearch_nav_menu, "field 'lSearch'", LinearLayout.class);
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search_nav_menu, "field 'txt_search'", TextView.class);
    target.img_ico_search = Utils.findRequiredViewAsType(source, R.id.img_ico_search_nav_menu, "field 'img_ico_search'", ImageView.class);
    target.lSettings = Utils.findRequiredViewAsType(source, R.id.lSettings_nav_menu, "field 'lSettings'", LinearLayout.class);
    target.txt_settings = Utils.findRequiredViewAsType(source, R.id.txt_settings_nav_menu, "field 'txt_settings'", TextView.class);
    target.img_ico_settings = Utils.findRequiredViewAsType(source, R.id.img_ico_settings_nav_menu, "field 'img_ico_settings'", ImageView.class);
    target.lFav = Utils.findRequiredViewAsType(source, R.id.lFav_nav_menu, "field 'lFav'", LinearLayout.class);
    target.txt_faves = Utils.findRequiredViewAsType(source, R.id.txt_faves_nav_menu, "field 'txt_faves'", TextView.class);
    target.img_ico_faves = Utils.findRequiredViewAsType(source, R.id.img_ico_faves_nav_menu, "field 'img_ico_faves'", ImageView.class);
    target.lRate = Utils.findRequiredViewAsType(source, R.id.lRate_nav_menu, "field 'lRate'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_nav_menu, "field 'lPrivacy'", LinearLayout.class);
    target.layout_lang = Utils.findRequiredViewAsType(source, R.id.layout_lang_nav_menu, "field 'layout_lang'", LinearLayout.class);
    // The language image's id has an extra home part that the field name lacks, so a layout rename
    // must match this id, not the field name.
    target.img_lang = Utils.findRequiredViewAsType(source, R.id.img_lang_home_nav_menu, "field 'img_lang'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavMenuFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes a second unbind throw at the null check above
    // instead of clearing the fields again.
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind must not use them.
    target.layout_nav_menu = null;
    target.lHome = null;
    target.txt_home = null;
    target.img_ico_home = null;
    target.lSearch = null;
    target.txt_search = null;
    target.img_ico_search = null;
    target.lSettings = null;
    target.txt_settings = null;
    target.img_ico_settings = null;
    target.lFav = null;
    target.txt_faves = null;
    target.img_ico_faves = null;
    target.lRate = null;
    target.lPrivacy = null;
    target.layout_lang = null;
    target.img_lang = null;
  }
}
