/*
 * Tests of favourites: toggling the heart on a list row and on the item screen, and the
 * FavoritesActivity list with its confirm dialog. The helpers read and write favourites straight
 * through the shared DatabaseAdapter, opening it before each use and closing it after. The dialog
 * tests check three things. Cancel leaves the database alone. Submit removes a row. Each dialog
 * acts on the row that opened it.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.FavoritesActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SubCatActivity;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FavoritesTest extends AppTestBase {
    /**
     * Opens the shared adapter, reads getFavorites(100, 0, false), closes the adapter again and
     * returns the size of that list.
     */
    private int favoritesInDb() {
        DatabaseAdapter db = DatabaseAdapter.getInstance(context);
        db.open();
        int count = db.getFavorites(100, 0, false).size();
        db.close();
        return count;
    }

    /**
     * Marks the items with ids 1 to last as favourites.
     */
    private DatabaseAdapter markFavorites(int last) {
        DatabaseAdapter db = DatabaseAdapter.getInstance(context);
        db.open();
        for (int id = 1; id <= last; id++)
            db.update_sub_cat(1, id, false);
        db.close();
        // The adapter comes back closed, so a caller must open it before reading, as
        // eachConfirmDialogRemovesItsOwnRow does.
        return db;
    }

    /**
     * Gives the resource id the view's drawable was created from, so heart states can be compared
     * with R.drawable ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartOnRowAndItemToggleDbAndSyncOpenScreens() {
        HomeActivity home = startHome();
        tapRow(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        SubCatActivity subCat = follow(home, SubCatActivity.class);
        RecyclerView list = subCat.findViewById(R.id.sub_cats_recycler);
        tapRow(list, 0, R.id.lFave_sub_cat_row);
        // The heart on the first row makes exactly one item a favourite in the database.
        assertEquals(1, favoritesInDb());

        tapRow(list, 0, R.id.rlayout_sub_cat_row);
        idleFor(1000);
        ContentActivity content = follow(subCat, ContentActivity.class);
        // The item screen opens showing the filled heart, because the item is already a favourite.
        assertEquals(R.drawable.ico_faved_2, shadowOf(((ImageView) content.findViewById(R.id.fab_fave_content)).getDrawable()).getCreatedFromResId());
        content.findViewById(R.id.fab_fave_content).performClick();
        idle();
        assertEquals(0, favoritesInDb());
        ImageView rowHeart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fave_sub_cat_row);
        // Unfavouriting on the item screen also redraws the heart in the SubCatActivity list that
        // is still open behind it.
        assertEquals("the list behind shows the change", R.drawable.ico_fave, icon(rowHeart));
    }

    @Test
    public void favouritesPageByTwentyAndRemoveOnlyAfterConfirm() {
        FavoritesActivity empty = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtEmptyList).getVisibility());

        // With 21 favourites, the first page shows 20 and the 21st waits for a scroll.
        markFavorites(21);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, favorites.findViewById(R.id.txtEmptyList).getVisibility());
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        assertEquals(20, list.getAdapter().getItemCount());

        // a row further down the first page, scrolled into view
        list.scrollBy(0, 200);
        idle();
        // The last attached child is the lowest row on screen after the scroll, so a row further
        // down the page is tested, not only row 0.
        int row = list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1));
        tapRow(list, row, R.id.lFave_sub_cat_row);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.lCancel_confirm_dialog).performClick();
        idle();
        // Cancel closes the dialog with both counts unchanged: 21 in the database and 20 listed.
        assertEquals(21, favoritesInDb());
        assertEquals(20, list.getAdapter().getItemCount());

        tapRow(list, row, R.id.lFave_sub_cat_row);
        ShadowDialog.getLatestDialog().findViewById(R.id.lSubmit_confirm_dialog).performClick();
        idleFor(500);
        assertEquals(20, favoritesInDb());
        // After one removal the database holds 20. Scrolling to the end loads the rest, so the
        // list also shows 20.
        list.scrollBy(0, 100000);
        idle();
        assertEquals("every remaining favourite is listed", 20, list.getAdapter().getItemCount());
        // The first, cancelled dialog stays closed after the second one is used.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void eachConfirmDialogRemovesItsOwnRow() {
        DatabaseAdapter db = markFavorites(3);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        tapRow(list, 0, R.id.lFave_sub_cat_row);
        Dialog first = ShadowDialog.getLatestDialog();
        tapRow(list, 1, R.id.lFave_sub_cat_row);
        first.findViewById(R.id.lSubmit_confirm_dialog).performClick();
        idleFor(500);
        db.open();
        // getFavs gives 0 once an item is no longer a favourite and 1 while it still is.
        assertEquals("the first dialog's row is removed", 0, db.getSubCatById(1, false).getFavs());
        assertEquals(1, db.getSubCatById(2, false).getFavs());
        db.close();
    }
}
