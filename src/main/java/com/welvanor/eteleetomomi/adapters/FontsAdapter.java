/*
 * Lists selectable fonts, drawing each row in its own typeface and labelling it with the English
 * or local name depending on the saved language. The row whose label matches the saved font name
 * is drawn in inverted colours as the current choice. A divider separates rows but is hidden after
 * the last one. Taps hand the Font to the OnClickFontSettings listener, and because the saved name
 * is read from Shared on each bind, the highlight moves only when rows are rebound.
 */
package com.welvanor.eteleetomomi.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.Font;
import com.welvanor.eteleetomomi.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ItemRow> {

    private ArrayList<Font> mFonts;
    private Context mContext;
    private OnClickFontSettings mListener;
    private boolean isEnglish;
    private Shared shared;

    public FontsAdapter(ArrayList<Font> mFonts, Context mContext, OnClickFontSettings mListener){
        this.mFonts = mFonts;
        this.mContext = mContext;
        this.mListener = mListener;

        // Kept so that each bind can read the currently saved font name.
        this.shared = new Shared(this.mContext);
        this.isEnglish = shared.getLanguage().toLowerCase().equalsIgnoreCase("en");
    }

    @Override
    public ItemRow onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemRow(LayoutInflater.from(this.mContext).inflate(R.layout.layout_font_row, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ItemRow itemRow, int pos) {
        // Loads the typeface from assets on every bind, so a regular name of "x.ttf" reads
        // "fonts/x.ttf".
        itemRow.txtFontTypeRow.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(),"fonts/" + this.mFonts.get(pos).getRegularName()));

        String name = (this.isEnglish ? this.mFonts.get(pos).getEn_name() : this.mFonts.get(pos).getName());
        itemRow.txtFontTypeRow.setText(name);

        // The saved name is taken in the same language as the label and compared ignoring case, so
        // "Name" and "name" both mark the row as selected.
        if((this.isEnglish ? this.shared.getTypeFontName_en() : this.shared.getTypeFontName()).equalsIgnoreCase(name)){
            itemRow.lFontTypeRow.setBackgroundColor(this.mContext.getResources().getColor(R.color.colorPrimary));
            itemRow.txtFontTypeRow.setTextColor(this.mContext.getResources().getColor(R.color.white));
            itemRow.imgDividerFontType.setBackgroundColor(this.mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            itemRow.lFontTypeRow.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
            itemRow.txtFontTypeRow.setTextColor(this.mContext.getResources().getColor(R.color.colorPrimary));
            itemRow.imgDividerFontType.setBackgroundColor(this.mContext.getResources().getColor(R.color.black_opacity_15));
        }

        // With 5 fonts, only pos 4 hides its divider. VISIBLE is set in every other case because a
        // recycled view may still be GONE from having been the last row.
        if((pos + 1) == this.mFonts.size())
            itemRow.imgDividerFontType.setVisibility(View.GONE);
        else
            itemRow.imgDividerFontType.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return this.mFonts.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout lFontTypeRow;
        private TextView txtFontTypeRow;
        private ImageView imgDividerFontType;

        public ItemRow(View view) {
            super(view);
            lFontTypeRow = view.findViewById(R.id.lFontTypeRow);
            txtFontTypeRow = view.findViewById(R.id.txtFontTypeRow);
            imgDividerFontType = view.findViewById(R.id.imgDividerFontType);

            // Both the container and the label lead to the same case in onClick.
            lFontTypeRow.setOnClickListener(this);
            txtFontTypeRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.lFontTypeRow:
                case R.id.txtFontTypeRow:
                    if(mListener != null)
                        mListener.onClickFontType(mFonts.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
