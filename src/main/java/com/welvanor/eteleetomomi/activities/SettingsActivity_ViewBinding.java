/*
 * Butter Knife binding for SettingsActivity. It wires the toolbar buttons, the rate and privacy
 * rows, the font type, size and line-spacing rows, two seek bars and a preview text. Each view is
 * found by id under the source view. A missing or wrongly typed view throws with the field's name
 * in the message. unbind nulls all fields and throws on a second call.
 */
package com.welvanor.eteleetomomi.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvanor.eteleetomomi.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Defaults the source to the decor view, which requires the layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSettings, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSettings, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSettings, "field 'lBack'", LinearLayout.class);
    target.lRate_us = Utils.findRequiredViewAsType(source, R.id.lRate_us_settings, "field 'lRate_us'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_settings, "field 'lPrivacy'", LinearLayout.class);
    target.lType_font = Utils.findRequiredViewAsType(source, R.id.lType_font_settings, "field 'lType_font'", LinearLayout.class);
    target.lSize_font = Utils.findRequiredViewAsType(source, R.id.lSize_font_settings, "field 'lSize_font'", LinearLayout.class);
    target.lDistance_lines = Utils.findRequiredViewAsType(source, R.id.lDistance_lines_settings, "field 'lDistance_lines'", LinearLayout.class);
    target.type_font = Utils.findRequiredViewAsType(source, R.id.type_font_textview, "field 'type_font'", TextView.class);
    // The two seek bars are bound for size and for spacing respectively; the text below them is
    // bound separately as the preview field.
    target.setting_sb_size = Utils.findRequiredViewAsType(source, R.id.setting_sb_size, "field 'setting_sb_size'", SeekBar.class);
    target.setting_sb_space = Utils.findRequiredViewAsType(source, R.id.setting_sb_space, "field 'setting_sb_space'", SeekBar.class);
    target.txt_show_change_settings = Utils.findRequiredViewAsType(source, R.id.txt_show_change_settings, "field 'txt_show_change_settings'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.lRate_us = null;
    target.lPrivacy = null;
    target.lType_font = null;
    target.lSize_font = null;
    target.lDistance_lines = null;
    target.type_font = null;
    target.setting_sb_size = null;
    target.setting_sb_space = null;
    target.txt_show_change_settings = null;
    target.adContainer = null;
  }
}
