/*
 * Binds a list of Category entries to rows that show the title and the count followed by a
 * localized word. Every row's height is 13% of the device height, and the first row gets a
 * different top margin. Tapping a row passes the Category at that row's current position to the
 * OnClickCategory listener.
 */
package com.welvanor.eteleetomomi.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.Category;
import com.welvanor.eteleetomomi.interfaces.OnClickCategory;

import java.util.ArrayList;

public class CatsAdapter extends RecyclerView.Adapter<CatsAdapter.ItemRow> {
    private Context context;
    private OnClickCategory listener;
    private ArrayList<Category> categories;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;
    private boolean isEnglish;

    public CatsAdapter(ArrayList<Category> categories, Context context, OnClickCategory listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        // Dimension values come back in pixels, and the casts to int drop any fraction. On a
        // device 2000 px tall the row height is 2000 × 0.13 = 260 px. The context must be an
        // Activity because of the cast.
        marginTop = ((int) context.getResources().getDimension(R.dimen.margin_other_side_recycler_row));
        margin = ((int) context.getResources().getDimension(R.dimen.margin_recycler_row));
        height = (int) (Utils.getHeightDevice((Activity) context) * 0.13);
        Shared shared = new Shared(context);
        // The language is read once here, so a later change only shows up in a newly built
        // adapter.
        isEnglish = shared.getLanguage().toLowerCase().equalsIgnoreCase("en");
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(context).inflate(R.layout.layout_cat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title_cat.setText(categories.get(position).getTitle());
        // In languages other than English the count text is passed through Utils.enToFa before the
        // word is added.
        String temp = String.valueOf(categories.get(position).getCount());
        holder.txt_count_sub_cat.setText((!isEnglish ? Utils.enToFa(temp) : temp)
                + " " + context.getResources().getString(R.string.part));

        // New params are built on every bind, so a recycled row gets the margins for its new
        // position. A row reused from position 0 at position 5 loses the first row's top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        if (position == 0) {
            params.setMargins(0, marginTop, 0, margin);
        } else {
            params.setMargins(0, margin, 0, margin);
        }
        holder.rlayout_cat_row.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public class ItemRow extends RecyclerView.ViewHolder {

        private RelativeLayout rlayout_cat_row;
        private TextView txt_title_cat, txt_count_sub_cat;

        public ItemRow(View itemView) {
            super(itemView);
            rlayout_cat_row = itemView.findViewById(R.id.rlayout_cat_row);
            txt_title_cat = itemView.findViewById(R.id.txt_title_cat);
            txt_count_sub_cat = itemView.findViewById(R.id.txt_count_sub_cat);


            // The click is passed on only when a listener was given and the row has an adapter
            // position. The category is taken from that position.
            rlayout_cat_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onClickCat(categories.get(getAdapterPosition()));
                }
            });
        }
    }
}
