/*
 * An edit text that loads one fixed font from the app's assets. All three constructors end in
 * initial, so the font is set whether the view is built in code or inflated from layout XML.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextIranYekanMedium extends AppCompatEditText
{

    public CustomEditTextIranYekanMedium(Context context)
    {
        super(context);
        initial(context);
    }

    public CustomEditTextIranYekanMedium(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initial(context);
    }

    public CustomEditTextIranYekanMedium(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c)
    {
        // The font is read from assets again for each new view. Typeface.createFromAsset throws if
        // the file is absent.
        this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/iran_yekan_medium.ttf"));
    }
}
