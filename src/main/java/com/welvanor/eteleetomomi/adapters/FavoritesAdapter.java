/*
 * Shows the user's favourite sub-categories as a vertical list of fixed-height rows, each of which
 * can be opened or unfavourited. Tapping a row body reports its id to the OnClickSubCat listener.
 * Tapping the heart area opens a ConfirmDialog whose callback flips the item's favs flag, writes
 * it to the database and then notifies both listeners. The list passed to the constructor is the
 * one read and changed in place, so the caller and this adapter share it.
 */
package com.welvanor.eteleetomomi.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.fragments.ConfirmDialog;
import com.welvanor.eteleetomomi.interfaces.OnClickFavoritesRow;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;

import java.util.ArrayList;
import java.util.Objects;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ItemRow> {

    /**
     * The initial empty list is replaced by the constructor argument, which is kept by reference.
     */
    private ArrayList<SubCat> favorites = new ArrayList<>();
    private Context context;
    private OnClickSubCat listener;
    private OnClickFavoritesRow fav_listener;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;
    private boolean isEnglish;
    private DatabaseAdapter db;

    public FavoritesAdapter(ArrayList<SubCat> favorites, Context context, OnClickSubCat listener, OnClickFavoritesRow fav_listener){
        this.favorites = favorites;
        this.context = context;
        this.listener = listener;
        this.fav_listener = fav_listener;
        // Resolved once here in pixels. The first row takes marginTop above it, and every row
        // takes margin below it, with margin above it as well for all rows after the first.
        this.marginTop = (int) this.context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        this.margin = (int) this.context.getResources().getDimension(R.dimen.margin_recycler_row);
        // Rows are 8.5% of the device height, so 2000 px gives 170 px. The context must be an
        // Activity, or this cast throws ClassCastException.
        this.height = (int) (0.085 * Utils.getHeightDevice((Activity) this.context));
        this.db = DatabaseAdapter.getInstance(this.context);
        // True when the stored language is "en" in any case, such as "EN". It is passed to
        // update_sub_cat with each favourite change.
        this.isEnglish = new Shared(this.context).getLanguage().toLowerCase().equalsIgnoreCase("en");
    }

    @Override
    public ItemRow onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemRow(LayoutInflater.from(this.context).inflate(R.layout.layout_sub_cat_row, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ItemRow itemRow, int pos) {
        itemRow.txt_title.setText(this.favorites.get(pos).getTitle());

        // A favs value of 0 shows the empty heart, and any other value shows the filled one.
        if(this.favorites.get(pos).getFavs() == 0)
            itemRow.img_fave.setImageResource(R.drawable.ico_fave);
        else
            itemRow.img_fave.setImageResource(R.drawable.ico_faved);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    this.height);

        // Adjacent rows each contribute margin, so with margin at 8 px the gap between two rows is
        // 16 px, while the top row uses marginTop above it.
        if(pos == 0)
            params.setMargins(0,this.marginTop,0,this.margin);
        else
            params.setMargins(0,this.margin,0,this.margin);

        itemRow.rlayout.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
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
            // The position is NO_POSITION while the row is being removed or is not yet laid out,
            // and reading favorites at that index would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()){
                case R.id.lFave_sub_cat_row:
                    showConfirmDialog(getAdapterPosition());
                    break;
                case R.id.rlayout_sub_cat_row:
                    if(listener != null)
                        listener.onClickSubCat(favorites.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }

    /**
     * Toggles the flag in memory first, so 0 becomes 1 and any other value becomes 0, then
     * persists the new value with the item's id. The row icon is not changed here; it follows the
     * flag the next time the row is bound.
     */
    private void event_click_fave(int position){
        if(this.favorites.get(position).getFavs() == 0)
            this.favorites.get(position).setFavs(1);
        else
            this.favorites.get(position).setFavs(0);

        // The database is opened and closed around this single update.
        this.db.open();
        this.db.update_sub_cat(this.favorites.get(position).getFavs(),this.favorites.get(position).getId(),this.isEnglish);
        this.db.close();
    }

    private void showConfirmDialog(int pos){
        // The lambda runs only when the dialog invokes it, using the position it is handed, and
        // pos is given to the dialog for that call. The generic listener receives the item first,
        // then fav_listener receives its position.
        ConfirmDialog dialog = new ConfirmDialog(this.context, position -> {
            event_click_fave(position);

            if(listener != null)
                listener.onClickFave(favorites.get(position));
            if(fav_listener != null)
                fav_listener.OnClickFave(position);
        },pos);
        // Clears the window background so only the dialog's own layout shows. If getWindow returns
        // null, requireNonNull throws here.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
