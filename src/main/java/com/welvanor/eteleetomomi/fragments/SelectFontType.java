/*
 * Shows a dialog with no title that lists fonts read from the FontsName.json asset in a
 * RecyclerView. The dialog itself is the FontsAdapter's click callback: a pick cancels the dialog
 * and then forwards the font to the listener given to the constructor.
 */
package com.welvanor.eteleetomomi.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.FontsAdapter;
import com.welvanor.eteleetomomi.entities.Font;
import com.welvanor.eteleetomomi.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class SelectFontType extends Dialog implements OnClickFontSettings {

    private OnClickFontSettings mListener;
    private ArrayList<Font> fonts;
    private FontsAdapter fontsAdapter;
    RecyclerView mFontTypeRecycler;

    public SelectFontType(@NonNull Context context, OnClickFontSettings mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because the window rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_font_type);

        mFontTypeRecycler = findViewById(R.id.fontTypeRecycler);
        fonts = Utils.getFontsList(Utils.loadJSONFromAsset(getContext(), "FontsName.json"));
        fontsAdapter = new FontsAdapter(fonts, getContext(), this);

        // Fixed size tells RecyclerView that adapter changes do not change its own dimensions.
        mFontTypeRecycler.setHasFixedSize(true);
        mFontTypeRecycler.setNestedScrollingEnabled(false);
        mFontTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mFontTypeRecycler.setAdapter(fontsAdapter);
    }

    @Override
    public void onClickFontType(Font font) {
        // cancel runs first, so the dialog is gone before the listener reacts. With a null
        // listener, a pick only closes the dialog.
        this.cancel();
        if (this.mListener != null)
            this.mListener.onClickFontType(font);
    }

}
