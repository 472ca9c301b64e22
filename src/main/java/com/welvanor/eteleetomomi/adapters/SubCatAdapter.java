/*
 * Lists the sub-categories as fixed-height rows, each with a heart toggle. Tapping the row body
 * passes the sub-category id to the OnClickSubCat listener. Tapping the heart flips the item's
 * favs flag at once, updates the icon, writes the new value to the database and reports the
 * changed item through onClickFave. The list is held by reference, so whoever passed it in sees
 * the flag change.
 */
package com.welvanor.eteleetomomi.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class SubCatAdapter extends RecyclerView.Adapter<SubCatAdapter.ItemRow> {

    private ArrayList<SubCat> subCats = new ArrayList<>();
    private Context context;
    private OnClickSubCat listener;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;
    private boolean isEnglish;
    private DatabaseAdapter db;

    public SubCatAdapter(ArrayList<SubCat> subCats, Context context, OnClickSubCat listener){
        this.subCats = subCats;
        this.context = context;
        this.listener = listener;

        this.marginTop = (int) this.context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        this.margin = (int) this.context.getResources().getDimension(R.dimen.margin_recycler_row);
        // Row height is 8.5% of the device height, so 1600 px gives 136 px. The context must be an
        // Activity, or the cast throws ClassCastException.
        this.height = (int) (0.085 * Utils.getHeightDevice((Activity) this.context));
        this.db = DatabaseAdapter.getInstance(this.context);
        // True for "en" in any case, and passed along with each favourite update.
        this.isEnglish = new Shared(this.context).getLanguage().toLowerCase().equalsIgnoreCase("en");
    }

    @Override
    public ItemRow onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemRow(LayoutInflater.from(this.context).inflate(R.layout.layout_sub_cat_row, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ItemRow itemRow, int pos) {
        itemRow.txt_title.setText(this.subCats.get(pos).getTitle());

        // Zero means the item is not a favourite; any other value shows the filled heart.
        if(this.subCats.get(pos).getFavs() == 0)
            itemRow.img_fave.setImageResource(R.drawable.ico_fave);
        else
            itemRow.img_fave.setImageResource(R.drawable.ico_faved);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                this.height);

        // The first row uses marginTop above it and all rows use margin below, so with margin at 8
        // px two adjacent rows sit 16 px apart.
        if(pos == 0)
            params.setMargins(0,this.marginTop,0,this.margin);
        else
            params.setMargins(0,this.margin,0,this.margin);

        itemRow.rlayout.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return this.subCats.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlayout;
        private LinearLayout lFave;
        private ImageView img_fave;
        private TextView txt_title;

        public ItemRow(View view) {
            super(view);

            rlayout = view.findViewById(R.id.rlayout_sub_cat_row);
            lFave = view.findViewById(R.id.lFave_sub_cat_row);
            img_fave = view.findViewById(R.id.img_fave_sub_cat_row);
            txt_title = view.findViewById(R.id.txt_title_sub_cat_row);

            rlayout.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards clicks on a row that is being removed or is not yet laid out, where the
            // position is NO_POSITION and subCats.get would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()){
                case R.id.lFave_sub_cat_row:
                    event_click_fave(this,getAdapterPosition());
                    break;
                case R.id.rlayout_sub_cat_row:
                    if(listener != null)
                    listener.onClickSubCat(subCats.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }

    /**
     * The row passed in is the one that was tapped, so its icon is switched directly without a
     * rebind. A value of 0 becomes 1 with a filled heart, and any other value becomes 0.
     */
    private void event_click_fave(ItemRow row, int position){
        if(this.subCats.get(position).getFavs() == 0) {
            this.subCats.get(position).setFavs(1);
            row.img_fave.setImageResource(R.drawable.ico_faved);
        } else {
            this.subCats.get(position).setFavs(0);
            row.img_fave.setImageResource(R.drawable.ico_fave);
        }

        // Persists after the in-memory change, so the stored value matches the one now shown.
        // Opening and closing wrap this single update.
        this.db.open();
        this.db.update_sub_cat(this.subCats.get(position).getFavs(),subCats.get(position).getId(),this.isEnglish);
        this.db.close();

        // Notified last, after the database already holds the new value.
        if(listener != null)
            listener.onClickFave(subCats.get(position));
    }
}
