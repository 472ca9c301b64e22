/*
 * A non-cancelable dialog for choosing English or Persian and storing the choice through Shared.
 * On a first run nothing is preselected and Save is drawn gray. Otherwise the stored language is
 * highlighted, with English used when nothing is stored. Tapping a row, its text or its icon
 * selects that language and recolors Save as active. Save stores the language and notifies the
 * listener only when it differs from the stored one, then closes. With nothing chosen, Save shows
 * a toast and the dialog stays open.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.interfaces.LanguageListener;

public class LanguageDialog extends Dialog {


    private Shared shared;
    private LinearLayout layout_save, layout_english, layout_persian;
    private TextView txt_ok;
    // -1: nothing selected, 0: English, 1: Persian
    private int flag = -1;
    private LanguageListener listener;
    /**
     * When true, onCreate starts with no selection and a gray Save. When false, it preselects the
     * stored language.
     */
    private boolean isFirst;


    public LanguageDialog(Context context, LanguageListener l, boolean f) {
        super(context);
        listener = l;
        isFirst = f;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_language_dialog);
        // Back press and outside touches are ignored, so the dialog closes only through Save after
        // a language has been picked.
        setCancelable(false);
        shared = new Shared(getContext());
        layout_save = findViewById(R.id.layout_save_lang_dialog);
        txt_ok = findViewById(R.id.txt_save_language_dialog);
        layout_english = findViewById(R.id.layout_english);
        layout_persian = findViewById(R.id.layout_persian);
        if (!isFirst) {
            // An empty stored value counts as English. Any value other than "en", not only "fa",
            // preselects Persian. For example, a stored "de" sets flag to 1.
            String lang = (!shared.getLanguage().equals("")) ? shared.getLanguage() : "en";
            if (lang.equals("en")) {
                flag = 0;
                layout_english.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary_transparent));
                layout_persian.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                flag = 1;
                layout_english.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                layout_persian.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary_transparent));
            }
        } else {
            // flag stays -1 here, so pressing Save before choosing a row only shows the toast.
            layout_english.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            layout_persian.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            layout_save.setBackgroundColor(getContext().getResources().getColor(R.color.gray_22));
            txt_ok.setTextColor(getContext().getResources().getColor(R.color.gray_3));
        }
        // The row, its text and its image all get the same handler, so a tap on any part of the
        // row selects English even if the child handles the click itself.
        layout_english.setOnClickListener(view -> event_click_english());
        findViewById(R.id.txtLanguage_english).setOnClickListener(view -> event_click_english());
        findViewById(R.id.imgLanguage_english).setOnClickListener(view -> event_click_english());
        layout_persian.setOnClickListener(view -> event_click_persian());
        findViewById(R.id.txtLanguage_persian).setOnClickListener(view -> event_click_persian());
        findViewById(R.id.imgLanguage_persian).setOnClickListener(view -> event_click_persian());
        layout_save.setOnClickListener(view -> {
            if (flag == 0) {
                // Saving the language already stored skips the write and the callback, so the
                // listener runs only on a real change. The dialog closes either way.
                if (!shared.getLanguage().equalsIgnoreCase("en")) {
                    shared.setLanguage("en");
                    if (listener != null) {
                        listener.onClickLang("en");
                    }
                }
                dismiss();
            } else if (flag == 1) {
                // Same rule for Persian: the value is stored and the listener is called only if
                // "fa" is not already stored.
                if (!shared.getLanguage().equalsIgnoreCase("fa")) {
                    shared.setLanguage("fa");
                    if (listener != null) {
                        listener.onClickLang("fa");
                    }
                }
                dismiss();
            } else {
                // Reached only while flag is -1, meaning no row has been tapped on a first run.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.toast_language), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Marks English as chosen, moves the highlight to its row and gives Save its active colors.
     * The language is not stored until Save is pressed.
     */
    private void event_click_english() {
        isFirst = true;
        flag = 0;
        layout_english.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary_transparent));
        layout_persian.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        layout_save.setBackgroundColor(getContext().getResources().getColor(R.color.color_btn_lang));
        txt_ok.setTextColor(getContext().getResources().getColor(R.color.white));

    }

    /**
     * Does the same for Persian as event_click_english does for English, setting flag to 1 so Save
     * stores "fa".
     */
    private void event_click_persian() {
        isFirst = true;
        flag = 1;
        layout_persian.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary_transparent));
        layout_english.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        layout_save.setBackgroundColor(getContext().getResources().getColor(R.color.color_btn_lang));
        txt_ok.setTextColor(getContext().getResources().getColor(R.color.white));

    }
}
