/*
 * A text view whose font file, text size and extra line spacing all come from values read through
 * Shared. Every constructor runs initial, so the values are read once, when the view is built.
 * Views built earlier keep the old values.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvanor.eteleetomomi.Others.Shared;

public class CustomTextViewContent extends AppCompatTextView
{

    private Shared shared;

    public CustomTextViewContent(Context context)
    {
        super(context);
        initial(context);
    }

    public CustomTextViewContent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewContent(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c)
    {
        shared = new Shared(c);
        // The font name is added to the fonts/ asset folder, so it must name a file there,
        // extension included.
        this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + shared.getTypeFont()));
        // The one-argument setTextSize treats the value as sp.
        this.setTextSize(shared.getSizeFont());
        // The stored value is extra spacing in pixels. A multiplier of 1 leaves the normal line
        // height unscaled.
        this.setLineSpacing(shared.getSpacelines(), 1);
    }
}
