package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.StandIn;
import com.welvanor.eteleetomomi.Others.AdMobManager;
import com.welvanor.eteleetomomi.Others.AppBrainManager;
import com.welvanor.eteleetomomi.Others.AppOpenManager;
import com.welvanor.eteleetomomi.Others.Constants;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.activities.BaseActivity;
import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.FavoritesActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SearchActivity;
import com.welvanor.eteleetomomi.activities.SubCatActivity;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * Starts the app as Android would, from a clean process state: the app keeps its managers,
 * database helper and open screens in static fields, which a real process loses between runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Context context;
    protected Shared shared;

    @Before
    public void setUpApp() {
        context = RuntimeEnvironment.getApplication();
        shared = new Shared(context);
        shared.setLanguage("fa");
        // No test reaches the service's default address: a closed local port refuses at once.
        shared.set_string_value(Constants.url_one, "http://127.0.0.1:1/");
    }

    @After
    public void resetProcess() throws Exception {
        Class<?>[] holders = {DatabaseAdapter.class, AdMobManager.class, AppBrainManager.class, AppOpenManager.class,
                BaseActivity.class, Utils.class, ContentActivity.class, SubCatActivity.class,
                FavoritesActivity.class, SearchActivity.class};
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.getType() == String.class)
                    continue;
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
        StandIn.setNoFill(false);
        InterstitialBuilder.setNoFill(false);
    }

    protected HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Builds the activity that the given screen started last, as Android would, and checks its
     * class.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Taps the view with the given id in the list row at the given position.
     */
    protected static void tapRow(RecyclerView list, int position, int viewId) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /**
     * Robolectric draws no frames, so a drawer's slide is finished here as the next frame would.
     */
    protected static void settleDrawer(BaseActivity activity) {
        idleFor(1000);
        activity.drawer.computeScroll();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
