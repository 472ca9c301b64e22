/*
 * A non-cancelable update prompt on the force-update layout, showing the layout's fixed texts.
 * Only its two buttons close it. Update calls Utils.openAppRating first and then closes. Cancel
 * just closes.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;

public class ForceUpdateDialog extends Dialog {

    LinearLayout lCancel_force_update, lUpdate_force;

    public ForceUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_force_update_dialog);
        // Back press and outside touches are ignored. The buttons still close the dialog, since
        // cancel() works whatever this flag is set to.
        setCancelable(false);
        lCancel_force_update = findViewById(R.id.lCancel_force_update);
        lUpdate_force = findViewById(R.id.lUpdate_force);

        lCancel_force_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        lUpdate_force.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Utils.openAppRating (getContext());
                cancel ();
            }
        });
    }
}
