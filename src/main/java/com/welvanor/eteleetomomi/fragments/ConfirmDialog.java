/*
 * A confirm dialog that keeps a position given at construction. Pressing Submit closes it and
 * passes that position to the onClickConfirm listener. Cancel only closes it.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.interfaces.onClickConfirm;

public class ConfirmDialog extends Dialog {

    public Context mContext;
    LinearLayout lCancel, lSubmit;
    private onClickConfirm mListener;
    /**
     * Returned unchanged on Submit, so one listener can tell which item the confirmation was for.
     */
    private int _pos;

    public ConfirmDialog(Context c, onClickConfirm l, int pos) {
        super(c);
        mListener = l;
        mContext = c;
        _pos = pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_confirm_dialog);

        lCancel = findViewById(R.id.lCancel_confirm_dialog);
        lSubmit = findViewById(R.id.lSubmit_confirm_dialog);

        lCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        lSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the callback runs, so anything the listener opens
                // shows while this dialog is already closing.
                cancel();
                // A null listener is allowed. Submit then only closes the dialog.
                if (mListener != null) {
                    mListener.OnClickSubmit(_pos);
                }
            }
        });
    }
}
