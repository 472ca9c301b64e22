package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.HomeActivity;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    @Test
    public void startListsCategoriesOfBundledDatabase() {
        HomeActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.txt_title_cat);
        TextView count = list.getChildAt(0).findViewById(R.id.txt_count_sub_cat);
        assertEquals("نجوم", title.getText().toString());
        assertEquals("۲۵ مطلب", count.getText().toString());
    }
}
