/*
 * Butter Knife binding for ContentActivtiy. The constructor finds each view by id inside a source
 * view and assigns it to the matching package-visible field. findRequiredViewAsType throws when a
 * view is missing or of the wrong type, and the error names the field. unbind nulls every field
 * and may be called only once per binding.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContentActivtiy_ViewBinding implements Unbinder {
    private ContentActivtiy target;

    public ContentActivtiy_ViewBinding(ContentActivtiy target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The ids must exist in whatever layout source holds; the ad container id adContainer is
     * shared with other screens' layouts.
     */
    public ContentActivtiy_ViewBinding(ContentActivtiy target, View source) {
        this.target = target;

        target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuContent, "field 'lMenu'", LinearLayout.class);
        target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_content, "field 'txt_title_toolbar'", TextView.class);
        target.lShare = Utils.findRequiredViewAsType(source, R.id.lShareContent, "field 'lShare'", LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdContent, "field 'lAd'", LinearLayout.class);
        target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackContent, "field 'lBack'", LinearLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc_content, "field 'txtDesc'", TextView.class);
        target.related_content_recycler = Utils.findRequiredViewAsType(source, R.id.related_content_recycler, "field 'related_content_recycler'", RecyclerView.class);
        target.fab_fave_content = Utils.findRequiredViewAsType(source, R.id.fab_fave_content, "field 'fab_fave_content'", FloatingActionButton.class);
        target.txt_title_content = Utils.findRequiredViewAsType(source, R.id.txt_title_content, "field 'txt_title_content'", TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContentActivtiy target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released first, so the binding no longer refers to the activity once
        // unbinding starts.
        this.target = null;

        target.lMenu = null;
        target.txt_title_toolbar = null;
        target.lShare = null;
        target.lAd = null;
        target.lBack = null;
        target.txtDesc = null;
        target.related_content_recycler = null;
        target.fab_fave_content = null;
        target.txt_title_content = null;
        target.adContainer = null;
    }
}
