/*
 * A single test of SearchActivity. It covers the delay between typing and searching, paging
 * results by 20, clearing the field, the no-result text, and opening a result into
 * ContentActivity.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {
    @Test
    public void typingSearchesAfterDelayClearingEmptiesAndResultOpens() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.edtSearch);
        RecyclerView results = search.findViewById(R.id.search_result_recycler);
        View noItem = search.findViewById(R.id.txt_no_item_found);

        field.setText("سیاره");
        // The search runs 3000 ms after the text changes: at 2900 ms there is still no adapter,
        // and 100 ms later six results are shown.
        idleFor(2900);
        assertEquals("nothing before the delay", null, results.getAdapter());
        idleFor(100);
        assertEquals(6, results.getAdapter().getItemCount());
        assertEquals(View.GONE, noItem.getVisibility());

        field.setText("ی");
        idleFor(3000);
        // A one-letter query matches 42 items. The first page shows 20, and the two scrolls to the
        // end add 20 and then 2: 20 + 20 + 2 = 42.
        assertEquals("20 a page", 20, results.getAdapter().getItemCount());
        results.scrollBy(0, 100000);
        idle();
        results.scrollBy(0, 100000);
        idle();
        assertEquals(42, results.getAdapter().getItemCount());

        // Clearing the field empties the results at once, with no wait for the delay.
        field.setText("");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());

        field.setText("xyz");
        idleFor(3000);
        assertEquals(0, results.getAdapter().getItemCount());
        // A query with no match leaves an empty list and shows the no-item text.
        assertEquals(View.VISIBLE, noItem.getVisibility());

        field.setText("مشتری");
        idleFor(3000);
        assertEquals(1, results.getAdapter().getItemCount());
        tapRow(results, 0, R.id.rlayout_sub_cat_row);
        idleFor(1000);
        ContentActivity content = follow(search, ContentActivity.class);
        assertEquals("مشتری", ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());
    }
}
