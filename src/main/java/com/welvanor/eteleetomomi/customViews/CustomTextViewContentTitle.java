/*
 * A title text view that takes its font, size and line spacing from Shared in the same way as
 * CustomTextViewContent, but draws text larger. All constructors run initial once at build time.
 */
package com.welvanor.eteleetomomi.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvanor.eteleetomomi.Others.Shared;

public class CustomTextViewContentTitle extends AppCompatTextView
{

    private Shared shared;

    public CustomTextViewContentTitle(Context context)
    {
        super(context);
        initial(context);
    }

    public CustomTextViewContentTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewContentTitle(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context c)
    {
        shared = new Shared(c);
        this.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + shared.getTypeFont()));
        // Titles are two sp larger than body text. For example, a stored size of 16 gives 18 sp
        // here and 16 sp in CustomTextViewContent.
        this.setTextSize(shared.getSizeFont() + 2);
        this.setLineSpacing(shared.getSpacelines(), 1);
    }
}
