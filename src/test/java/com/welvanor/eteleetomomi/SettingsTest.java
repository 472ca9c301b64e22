/*
 * Tests of the settings screen and the language switch. The first test changes font, size and
 * spacing in SettingsActivity. It checks that each value is saved, shown in the preview text, and
 * applied to an item screen opened earlier once that screen resumes. The second switches language
 * from the drawer. It checks that home is recreated at once, that a screen behind is recreated
 * when it resumes, and that saving the language already in use recreates nothing.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SettingsActivity;
import com.welvanor.eteleetomomi.activities.SubCatActivity;
import com.welvanor.eteleetomomi.entities.Category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTestBase {
    /**
     * Robolectric's shadow typeface records the description of where a font came from. For an
     * asset font its family name is the asset path, such as "fonts/iran_yekan_bold.ttf".
     */
    private static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void fontSizeAndSpacingAreSavedPreviewedAndAppliedToItemOnResume() {
        // An item screen for id 3 is built first and left behind settings, to check later that
        // changes reach it on resume.
        ActivityController<ContentActivity> item = Robolectric.buildActivity(ContentActivity.class,
                new Intent(context, ContentActivity.class).putExtra("SubCat", 3)).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView preview = settings.findViewById(R.id.txt_show_change_settings);

        settings.findViewById(R.id.lType_font_settings).performClick();
        idle();
        Dialog fonts = ShadowDialog.getLatestDialog();
        RecyclerView rows = fonts.findViewById(R.id.fontTypeRecycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        int primary = ContextCompat.getColor(settings, R.color.colorPrimary);
        // The font dialog lists three fonts, and the saved one, row 0 here, has the primary colour
        // as its background.
        assertEquals("the saved font is highlighted", primary,
                ((ColorDrawable) rows.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
        // Tapping row 2 closes the dialog and saves the font's file name. The settings label and
        // the preview switch to it as well.
        tapRow(rows, 2, R.id.txtFontTypeRow);
        assertFalse(fonts.isShowing());
        assertEquals("iran_yekan_bold.ttf", shared.getTypeFont());
        assertEquals("ایران یکان درشت", ((TextView) settings.findViewById(R.id.type_font_textview)).getText().toString());
        assertEquals("fonts/iran_yekan_bold.ttf", fontOf(preview));

        ((SeekBar) settings.findViewById(R.id.setting_sb_size)).setProgress(24);
        ((SeekBar) settings.findViewById(R.id.setting_sb_space)).setProgress(10);
        // Seek bar progress is saved as it stands, so 24 and 10 become the stored size and
        // spacing. The preview takes them at once.
        assertEquals(24, shared.getSizeFont());
        assertEquals(10, shared.getSpacelines());
        assertEquals(24f, preview.getTextSize(), 0.01);
        assertEquals(10f, preview.getLineSpacingExtra(), 0.01);

        // Pause and resume apply the saved settings to the item. The title becomes 26, two more
        // than the description's 24.
        item.pause().resume();
        TextView desc = item.get().findViewById(R.id.txtDesc_content);
        assertEquals(24f, desc.getTextSize(), 0.01);
        assertEquals(10f, desc.getLineSpacingExtra(), 0.01);
        assertEquals("fonts/iran_yekan_bold.ttf", fontOf(desc));
        assertEquals(26f, ((TextView) item.get().findViewById(R.id.txt_title_content)).getTextSize(), 0.01);
    }

    @Test
    public void drawerLanguageSwitchRecreatesEveryScreenInIt() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // A SubCatActivity for an empty Category is open behind home when the language is
        // switched.
        ActivityController<SubCatActivity> subCat = Robolectric.buildActivity(SubCatActivity.class,
                new Intent(context, SubCatActivity.class).putExtra("Category", new Category())).setup();
        idle();
        HomeActivity before = home.get();

        before.findViewById(R.id.layout_lang_nav_menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_english).performClick();
        dialog.findViewById(R.id.layout_save_lang_dialog).performClick();
        idle();
        assertEquals("en", shared.getLanguage());
        assertNotSame(before, home.get());
        RecyclerView cats = home.get().findViewById(R.id.cats_recycler);
        assertEquals("Space", ((TextView) cats.getChildAt(0).findViewById(R.id.txt_title_cat)).getText().toString());
        assertEquals("Settings", ((TextView) home.get().findViewById(R.id.txt_settings_nav_menu)).getText().toString());

        SubCatActivity behind = subCat.get();
        // The screen behind keeps its old instance until it resumes, and is recreated then.
        subCat.pause().resume();
        idle();
        assertNotSame("a screen behind is recreated when it comes back", behind, subCat.get());

        HomeActivity english = home.get();
        english.findViewById(R.id.layout_lang_nav_menu).performClick();
        // The dialog is saved without a pick while English is already the language. Nothing is
        // stored and home is not recreated.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_save_lang_dialog).performClick();
        idle();
        assertEquals("saving the current language changes nothing", "en", shared.getLanguage());
        assertSame(english, home.get());
    }
}
