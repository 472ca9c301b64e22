/*
 * Shows related sub-categories as fixed-size tiles whose size and margins come from dimension
 * resources read once in the constructor. Each bind sets the title and the tile's layout params. A
 * tap on a tile passes that sub-category's id to the OnClickSubCat listener.
 */
package com.welvanor.eteleetomomi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class RelatedSubCatAdapter extends RecyclerView.Adapter<RelatedSubCatAdapter.ItemRow> {

    private ArrayList<SubCat> subCats = new ArrayList<>();
    private Context context;
    private OnClickSubCat listener;
    private int width;
    private int height;
    private int margin;
    private int marginRight;

    public RelatedSubCatAdapter(ArrayList<SubCat> subCats, Context context, OnClickSubCat listener){
        this.subCats = subCats;
        this.context = context;
        this.listener = listener;

        this.width = (int) this.context.getResources().getDimension(R.dimen.width_layout_related_sub_cat_row);
        this.height = (int) this.context.getResources().getDimension(R.dimen.height_layout_related_sub_cat_row);
        this.margin = (int) this.context.getResources().getDimension(R.dimen.margin_recycler_row);
        // Used only as the right margin of the first tile; every other tile uses margin on both
        // sides.
        this.marginRight = (int) this.context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
    }

    @Override
    public ItemRow onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemRow(LayoutInflater.from(this.context).inflate(R.layout.layout_related_sub_cat_row, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ItemRow itemRow, int pos) {
        itemRow.txt_title.setText(this.subCats.get(pos).getTitle());

        // New params are built on every bind so that a recycled tile never keeps the first tile's
        // margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                this.width,
                this.height);

        // setMargins takes left, top, right and bottom. With margin at 8 px and marginRight at 16
        // px, the gap after the first tile is 16 + 8 = 24 px, and later tiles sit 16 px apart.
        if(pos == 0){
            params.setMargins(this.margin,0,this.marginRight,0);
            itemRow.rlayout.setLayoutParams(params);
        }else {
            params.setMargins(this.margin,0,this.margin,0);
            itemRow.rlayout.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return this.subCats.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder {

        private RelativeLayout rlayout;
        private TextView txt_title;

        public ItemRow(View view) {
            super(view);
            rlayout = view.findViewById(R.id.rlayout_related_sub_cat_row);
            txt_title = view.findViewById(R.id.txt_title_related_sub_cat_row);

            // The position is read at tap time rather than at bind time, so it follows later moves
            // in the list.
            rlayout.setOnClickListener(v -> {
                if(listener != null)
                    listener.onClickSubCat(subCats.get(getAdapterPosition()).getId());
            });
        }
    }
}
