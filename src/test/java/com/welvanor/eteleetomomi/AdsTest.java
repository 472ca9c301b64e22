/*
 * Drives the screens through their ads and counts AdMob interstitials by the dismissal lines
 * AdMobManager logs. The tests cover the every-other-item gate, AppBrain taking over when AdMob
 * has no fill, the home ad button after an AdMob ad, the shared banner moving between screens, the
 * single showing of the app-open ad, and a failed banner loaded again on the next resume.
 * openSpace and openItem tap a row and then build the activity it started.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.StandIn;
import com.google.gson.Gson;
import com.welvanor.eteleetomomi.activities.BaseActivity;
import com.welvanor.eteleetomomi.activities.ContentActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SubCatActivity;
import com.welvanor.eteleetomomi.entities.Ad;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestBase {
    /**
     * How many AdMob interstitials were shown and closed, as AdMobManager logs them.
     */
    private static long adMobShown() {
        // Each shown-and-closed AdMob interstitial leaves one log line starting with
        // onAdDismissedFullScreenContent.
        return ShadowLog.getLogsForTag("AdMobManager").stream()
                .filter(log -> log.msg.startsWith("onAdDismissedFullScreenContent")).count();
    }

    private SubCatActivity openSpace(HomeActivity home) {
        // Taps the first category's row on the home list.
        tapRow(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        return follow(home, SubCatActivity.class);
    }

    private ContentActivity openItem(SubCatActivity subCat, int position) {
        tapRow(subCat.findViewById(R.id.sub_cats_recycler), position, R.id.rlayout_sub_cat_row);
        // Advances the main looper a simulated second, so the ad gate can finish before the
        // started activity is read.
        idleFor(1000);
        return follow(subCat, ContentActivity.class);
    }

    @Test
    public void itemOpensAfterTheInterstitialAndTheNextOneWithout() {
        SubCatActivity subCat = openSpace(startHome());
        openItem(subCat, 0);
        assertEquals(1, adMobShown());
        openItem(subCat, 1);
        assertEquals("every other item opens without one", 1, adMobShown());
        StandIn.setNoFill(true);
        openItem(subCat, 2);
        openItem(subCat, 3);
        assertEquals(2, adMobShown());
        ContentActivity content = openItem(subCat, 4);
        assertEquals("with no ad to show the item opens all the same", 2, adMobShown());
        content.onBackPressed();
        idleFor(1000);
        assertTrue("back leaves after the gate", content.isFinishing());
    }

    @Test
    public void appBrainStandsInWhenAdMobHasNothingButNotTwiceInARow() {
        // Enables both networks in the stored config, which HomeActivity reads at start.
        shared.set_ad_object(new Gson().fromJson("{\"is_google_admob\":true,\"is_google_appbrain\":true}", Ad.class));
        StandIn.setNoFill(true);
        HomeActivity home = startHome();
        RelativeLayout adContainer = home.findViewById(R.id.adContainer);
        // With no AdMob fill, the banner container holds the AppBrain banner that initialViews
        // placed.
        assertTrue("AppBrain's banner stands in", adContainer.getChildAt(0) instanceof AppBrainBanner);
        SubCatActivity subCat = openSpace(home);

        openItem(subCat, 0);
        // isShowAppBrain goes true, false, true over three items, and no AdMob interstitial is
        // counted.
        assertTrue("AppBrain showed", shared.isShowAppBrain());
        openItem(subCat, 1);
        assertFalse("not twice in a row", shared.isShowAppBrain());
        openItem(subCat, 2);
        assertTrue(shared.isShowAppBrain());
        assertEquals(0, adMobShown());
    }

    @Test
    public void adButtonStopsUsingAdMobOnceAnAdMobAdWasClosed() {
        HomeActivity home = startHome();
        View lAd = home.findViewById(R.id.lAdHome);
        // The first tap shows and closes one AdMob ad. Because the config does not prefer
        // AppBrain, the button then turns INVISIBLE.
        lAd.performClick();
        idleFor(1000);
        assertEquals(1, adMobShown());
        assertTrue(shared.isShowInterAdMob());
        assertEquals(View.INVISIBLE, lAd.getVisibility());
        // A second tap adds no AdMob interstitial, and the count stays at 1.
        lAd.performClick();
        idleFor(1000);
        assertEquals(1, adMobShown());
    }

    @Test
    public void bannerFollowsTheScreensAndAppOpenAdShowsOnce() {
        // The controller is kept so the home screen can be paused and resumed after the
        // sub-category screen opens.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity home = controller.get();
        RelativeLayout homeAds = home.findViewById(R.id.adContainer);
        assertSame(BaseActivity.mAdViewBanner, homeAds.getChildAt(0));
        assertTrue("the app-open ad loaded at start", home.appOpenManager.isAdAvailable());

        SubCatActivity subCat = openSpace(home);
        assertSame(BaseActivity.mAdViewBanner, ((RelativeLayout) subCat.findViewById(R.id.adContainer)).getChildAt(0));
        // Opening the sub-category screen took the banner, leaving the home container empty.
        assertEquals(0, homeAds.getChildCount());
        controller.pause().resume();
        idle();
        assertSame("back home, the banner moves back", BaseActivity.mAdViewBanner, homeAds.getChildAt(0));
        // The app-open ad was available after the first resume and is used up by the second.
        assertFalse("the app-open ad showed once", home.appOpenManager.isAdAvailable());
    }

    @Test
    public void failedBannerIsRetriedOnNextResume() {
        StandIn.setNoFill(true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        RelativeLayout homeAds = controller.get().findViewById(R.id.adContainer);
        // With no fill, no banner exists and nothing is attached.
        assertNull(BaseActivity.mAdViewBanner);
        assertEquals(0, homeAds.getChildCount());

        StandIn.setNoFill(false);
        // The next resume finds no banner, starts a new load, and this time attaches it.
        controller.pause().resume();
        idle();
        assertSame(BaseActivity.mAdViewBanner, homeAds.getChildAt(0));
    }
}
