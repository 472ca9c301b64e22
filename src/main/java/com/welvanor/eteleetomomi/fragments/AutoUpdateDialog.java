/*
 * Shows an update prompt whose look comes from the AutoUpdate part of an Ad. The title,
 * description and both button labels replace the layout's text only when the value is non-null and
 * non-empty. The force flag decides whether back press or an outside touch can close it. Update
 * calls Utils.openAppRating and then closes. Cancel only closes.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.Ad;
import com.welvanor.eteleetomomi.entities.AutoUpdate;

public class AutoUpdateDialog extends Dialog {

    LinearLayout lCancel_au, lUpdate_au;
    /**
     * Starts as a default AutoUpdate, so onCreate has an object to read when the Ad is null.
     */
    private AutoUpdate autoUpdate = new AutoUpdate ();

    public AutoUpdateDialog(Context context, Ad ad) {
        super(context);
        if (ad != null) {
            // A non-null Ad must give a non-null AutoUpdate, because onCreate reads this field
            // with no null check.
            autoUpdate = ad.getAutoUpdate ();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout as ForceUpdateDialog, so the button ids below are shared with it.
        setContentView(R.layout.layout_force_update_dialog);

        // When forced, back press and outside touches do nothing. The buttons still close the
        // dialog, because they call cancel() directly.
        setCancelable (!autoUpdate.isAuto_update_isForce ());

        lCancel_au = findViewById(R.id.lCancel_force_update);
        lUpdate_au = findViewById(R.id.lUpdate_force);

        lCancel_au.setOnClickListener(view -> {
            cancel();
        });

        lUpdate_au.setOnClickListener(view -> {
            Utils.openAppRating (getContext());
            cancel();
        });

        TextView txt_title = findViewById(R.id.title_auto_update);
        TextView txt_desc = findViewById(R.id.desc_auto_update);

        TextView txt_for_update_btn_cancel = findViewById(R.id.title_btn_cancel_auto_update);
        TextView txt_for_update_btn_ok = findViewById(R.id.title_btn_ok_auto_update);



        // A null or empty title leaves the layout's default text in place. The same test guards
        // each of the three texts below.
        if (autoUpdate.getDialog_title () != null && !autoUpdate.getDialog_title ().equalsIgnoreCase (""))
        {
            txt_title.setText(autoUpdate.getDialog_title ());
        }


        if (autoUpdate.getDialog_description () != null && !autoUpdate.getDialog_description ().equalsIgnoreCase (""))
        {
            txt_desc.setText(autoUpdate.getDialog_description ());
        }


        if (autoUpdate.getBotton_ok ()!= null && !autoUpdate.getBotton_ok ().equalsIgnoreCase (""))
        {
            txt_for_update_btn_ok.setText(autoUpdate.getBotton_ok ());
        }

        if (autoUpdate.getButton_cancel () != null && !autoUpdate.getButton_cancel ().equalsIgnoreCase (""))
        {
            txt_for_update_btn_cancel.setText(autoUpdate.getButton_cancel ());
        }
    }
}
