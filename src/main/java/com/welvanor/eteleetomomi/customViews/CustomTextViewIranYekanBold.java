/*
 * A text view that applies the bold weight of the font. The file is chosen once, during
 * construction, by the language read through Shared, and every constructor calls initial.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvanor.eteleetomomi.Others.Shared;

public class CustomTextViewIranYekanBold extends AppCompatTextView {

    public CustomTextViewIranYekanBold(Context context) {
        super(context);
        initial(context);
    }

    public CustomTextViewIranYekanBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewIranYekanBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c) {
        Shared shared = new Shared(c);
        String lang = shared.getLanguage();
        // A language of "en", in any letter case, selects the _en file. getLanguage must not
        // return null, since toLowerCase is called on it.
        if (lang.toLowerCase().equalsIgnoreCase("en")) {
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_bold_en.ttf"));
        } else {
            // Persian and every other or empty value use the plain bold file.
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
    }
}
