/*
 * Starts the app for a look at its first screen, not as part of the suite. It stores the ad-info
 * address and a language taken from system properties, then starts HomeActivity. Next it runs the
 * main looper until an ad config is stored or about five seconds pass. It then prints the category
 * rows on screen, the stored ad config or "none", and the text of each dialog still showing. The
 * texts helper flattens a view tree into one printable line.
 */
package com.welvanor.eteleetomomi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.eteleetomomi.Others.Constants;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;

/**
 * The README's start command, not a test of the suite: starts HomeActivity as Android would
 * (-Dlang=fa|en saves a language first, -Dad.info.url points the app at the ad-info stand-in) and
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final PrintStream out = System.out;

    @Test
    public void start() throws Exception {
        Shared shared = new Shared(RuntimeEnvironment.getApplication());
        // A property that is not set is stored as an empty string. For the language, the printout
        // then reads "not chosen yet".
        shared.set_string_value(Constants.url_one, System.getProperty("ad.info.url", ""));
        shared.setLanguage(System.getProperty("lang", ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls up to 50 times at 100 ms, running the main looper each time, so the ad config can
        // arrive. If it never does, the loop ends and "none" is printed.
        for (int i = 0; i < 50 && shared.get_ad_object() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs any work posted when the config arrived, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        out.println("== Home screen (language: " + (shared.getLanguage().isEmpty() ? "not chosen yet" : shared.getLanguage()) + ")");
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // Only attached children are printed, so these are the rows laid out on screen, not every
        // item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++)
            out.println("  " + texts(list.getChildAt(i)));
        out.println("== Ad config stored: " + (shared.get_ad_object() != null ? shared.get_string_value(Constants.key_ad_object) : "none"));
        // getShownDialogs also keeps dialogs that were dismissed, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                out.println("== Dialog open: " + texts(dialog.getWindow().getDecorView()));
    }

    /**
     * Walks the view tree depth first. A TextView gives its own text. A ViewGroup joins the
     * non-empty texts of its children with " | ", and any other view gives an empty string. A
     * category row with a title view and a count view prints as "title | count".
     */
    private static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder line = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty())
                    line.append(line.length() > 0 ? " | " : "").append(text);
            }
        return line.toString();
    }
}
