/*
 * A text view that picks one of two files of the regular-weight font by the language read through
 * Shared. It uses the _en file for English and the plain file for any other value. Each
 * constructor calls initial.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvanor.eteleetomomi.Others.Shared;

public class CustomTextViewIranYekan extends AppCompatTextView {

    public CustomTextViewIranYekan(Context context) {
        super(context);
        initial(context);
    }

    public CustomTextViewIranYekan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewIranYekan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c) {
        Shared shared = new Shared(c);
        String lang = shared.getLanguage();
        // getLanguage must not return null here, or toLowerCase throws. The comparison ignores
        // case, so "EN" also counts as English.
        if (lang.toLowerCase().equalsIgnoreCase("en")) {
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_en.ttf"));
        } else {
            // Every non-English value, including an empty one, gets the plain file.
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan.ttf"));
        }
    }
}
