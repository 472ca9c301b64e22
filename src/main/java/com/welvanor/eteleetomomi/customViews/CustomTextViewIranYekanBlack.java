/*
 * A text view that sets the black weight of the font from assets. The file is chosen by the
 * language read through Shared when the view is built, and every constructor goes through initial.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvanor.eteleetomomi.Others.Shared;

public class CustomTextViewIranYekanBlack extends AppCompatTextView {


    public CustomTextViewIranYekanBlack(Context context)
    {
        super(context);
        initial(context);
    }

    public CustomTextViewIranYekanBlack(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewIranYekanBlack(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c)
    {
        Shared shared = new Shared(c);
        String lang = shared.getLanguage();
        // Only a language equal to "en", in any case, picks the _en file. A null language makes
        // toLowerCase throw.
        if (lang.toLowerCase().equalsIgnoreCase("en"))
        {
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_black_en.ttf"));
        }
        else
        {
            // Any other stored language, including empty, falls back to the file without the _en
            // suffix.
            this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_black.ttf"));
        }
    }
}
