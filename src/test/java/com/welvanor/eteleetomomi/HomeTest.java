/*
 * Tests of the home screen: the category list read from the bundled database, the language dialog
 * on first start, back handling with the drawer, and the drawer's rows. HomeActivity recreates
 * itself when the language changes, so tests that switch language read views through
 * controller.get() afterwards, not through the old instance. The drawer opens from the END side,
 * and each drawer test lets it settle before checking its state.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.BaseActivity;
import com.welvanor.eteleetomomi.activities.FavoritesActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SearchActivity;
import com.welvanor.eteleetomomi.activities.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {
    @Test
    public void startListsCategoriesOfBundledDatabase() {
        HomeActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // There are four categories. The first shows its count in Persian digits for 25 items, the
        // same 25 that BrowseTest pages through.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.txt_title_cat);
        TextView count = list.getChildAt(0).findViewById(R.id.txt_count_sub_cat);
        assertEquals("نجوم", title.getText().toString());
        assertEquals("۲۵ مطلب", count.getText().toString());
        ImageView homeIcon = home.findViewById(R.id.img_ico_home_nav_menu);
        int primary = ContextCompat.getColor(home, R.color.colorPrimary);
        // The home entry of the drawer menu is tinted with the primary colour, which marks it as
        // the current screen.
        assertEquals(primary, ((PorterDuffColorFilter) homeIcon.getColorFilter()).getColor());
    }

    @Test
    public void firstStartAsksLanguageAndPickRecreatesInIt() {
        // With the language set to empty, HomeActivity starts by asking for a language.
        shared.setLanguage("");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity first = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Save does nothing until a language has been picked.
        dialog.findViewById(R.id.layout_save_lang_dialog).performClick();
        assertTrue("save without a pick keeps the dialog", dialog.isShowing());
        dialog.findViewById(R.id.layout_english).performClick();
        dialog.findViewById(R.id.layout_save_lang_dialog).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("en", shared.getLanguage());
        // Saving English recreates the activity: the controller now holds a new instance, whose
        // rows read "Space" and "25 items".
        assertNotSame("recreated", first, controller.get());
        RecyclerView list = controller.get().findViewById(R.id.cats_recycler);
        assertEquals("Space", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title_cat)).getText().toString());
        assertEquals("25 items", ((TextView) list.getChildAt(0).findViewById(R.id.txt_count_sub_cat)).getText().toString());
    }

    @Test
    public void backClosesDrawerFirstThenClearsAdStateAndLeaves() {
        HomeActivity home = startHome();
        home.findViewById(R.id.lMenuHome).performClick();
        settleDrawer(home);
        assertTrue(home.drawer.isDrawerOpen(Gravity.END));
        // The first back only closes the open drawer. The second finishes home and clears both the
        // static BaseActivity.ad and appOpenManager.
        home.onBackPressed();
        settleDrawer(home);
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(BaseActivity.ad);
        assertNull(home.appOpenManager);
    }

    @Test
    public void drawerRowsOpenOtherScreensRateAndPrivacy() {
        HomeActivity home = startHome();
        home.findViewById(R.id.lHome_nav_menu).performClick();
        // The row for the screen already shown starts no activity.
        assertNull("home is the current screen", shadowOf(home).getNextStartedActivity());
        // The drawer is opened without animation, so the search row can be tapped at once.
        home.drawer.openDrawer(Gravity.END, false);
        home.findViewById(R.id.lSearch_nav_menu).performClick();
        follow(home, SearchActivity.class);
        settleDrawer(home);
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));
        // Settings is reached through the row's text view and favourites through its icon, so taps
        // on a row's child views start screens too.
        home.findViewById(R.id.txt_settings_nav_menu).performClick();
        follow(home, SettingsActivity.class);
        home.findViewById(R.id.img_ico_faves_nav_menu).performClick();
        FavoritesActivity favorites = follow(home, FavoritesActivity.class);
        // FavoritesActivity has the same drawer rows. There, its own row starts nothing.
        favorites.findViewById(R.id.lFav_nav_menu).performClick();
        assertNull("favourites is the current screen", shadowOf(favorites).getNextStartedActivity());

        home.findViewById(R.id.lRate_nav_menu).performClick();
        // Rate opens an ACTION_VIEW market address for the app's package. Privacy opens the
        // configured privacy address.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welvanor.eteleetomomi", rate.getDataString());
        home.findViewById(R.id.lPrivacy_nav_menu).performClick();
        assertEquals("http://service.example/privacy", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
