/*
 * Robolectric tests of browsing from the home screen into its first category, then into an item.
 * Both tests begin with openSpace, which taps the first home row and follows the SubCatActivity it
 * starts. The first test scrolls the category's list to check that it pages in ten items at a time
 * and stops after a short page. The second test opens an item and checks its text and related
 * list, then its share chooser, then a related tile.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SubCatActivity;

import org.junit.Test;

public class BrowseTest extends AppTestBase {
    /**
     * Taps the first row of the home category list and returns the SubCatActivity that the tap
     * started from home.
     */
    private SubCatActivity openSpace() {
        HomeActivity home = startHome();
        tapRow(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        return follow(home, SubCatActivity.class);
    }

    @Test
    public void categoryListsItsItemsTenAtATimeUntilAShortPage() {
        SubCatActivity subCat = openSpace();
        assertEquals("نجوم", ((TextView) subCat.findViewById(R.id.txt_title_toolbar_sub_cat)).getText().toString());
        RecyclerView list = subCat.findViewById(R.id.sub_cats_recycler);
        // The first page holds ten items.
        assertEquals(10, list.getAdapter().getItemCount());
        TextView firstRow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title_sub_cat_row);
        assertEquals("خورشید", firstRow.getText().toString());
        // Paging trace: scrolling to index 9, the last loaded row, loads the next ten, for 20 in
        // all. Row 19 then loads the remaining five, for 25. Because five is fewer than ten, the
        // scroll to row 24 loads nothing more.
        list.scrollToPosition(9);
        idle();
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        idle();
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        idle();
        assertEquals("a short page ends the paging", 25, list.getAdapter().getItemCount());
    }

    @Test
    public void itemOpensAfterTheGateWithRelatedItemsAndShares() throws Exception {
        SubCatActivity subCat = openSpace();
        tapRow(subCat.findViewById(R.id.sub_cats_recycler), 2, R.id.rlayout_sub_cat_row);
        // The one-second idle lets the delayed step before the item opens run, so the started
        // ContentActivity can be followed.
        idleFor(1000);
        ContentActivity content = follow(subCat, ContentActivity.class);
        assertEquals("زهره", ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());
        assertTrue(((TextView) content.findViewById(R.id.txtDesc_content)).getText().toString().startsWith("زهره داغ‌ترین"));
        RecyclerView related = content.findViewById(R.id.related_content_recycler);
        assertEquals(10, related.getAdapter().getItemCount());

        content.findViewById(R.id.lShareContent).performClick();
        idleFor(1000);
        // The chooser may be started late, so the test polls up to 50 times at 20 ms, about one
        // second, until a started activity shows up.
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(content).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the intent wrapped by the chooser under EXTRA_INTENT, not in the
        // chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("زهره\nزهره داغ‌ترین"));
        // The shared text is the title, a line break, then the description cut short with "...", a
        // line break and the app's store address.
        assertTrue(text.endsWith("...\nhttps://play.google.com/store/apps/details?id=com.welvanor.eteleetomomi"));

        // The tile's title is read before the click, because the current screen finishes once the
        // next item opens.
        View tile = related.findViewHolderForAdapterPosition(0).itemView;
        String tileTitle = ((TextView) tile.findViewById(R.id.txt_title_related_sub_cat_row)).getText().toString();
        tile.findViewById(R.id.rlayout_related_sub_cat_row).performClick();
        idleFor(1000);
        ContentActivity next = follow(content, ContentActivity.class);
        // Opening a related item finishes the current ContentActivity, so item screens don't pile
        // up on the back stack.
        assertTrue("a related item replaces the screen", content.isFinishing());
        assertEquals(tileTitle, ((TextView) next.findViewById(R.id.txt_title_content)).getText().toString());
    }
}
