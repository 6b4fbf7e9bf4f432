/*
 * Drives the ad gates of real screens under Robolectric, with Firebase Analytics shadowed so each
 * logged event name lands in a list; each test sets a last-show time in the user preferences,
 * opens a screen or moves the app to the foreground, then checks which funnel events were logged
 * and whether a slot loader was created, is loading or holds an ad.
 */
package com.manager.money.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.manager.money.App;
import com.manager.money.ViewIds;
import com.manager.money.activity.BannerAdCallback;
import com.manager.money.activity.BannerAdLoader;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.ReportDetailActivity;
import com.manager.money.activity.SplashActivity;
import com.manager.money.model.ReportCategory;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.preferences.AppPreferences;
import src.ad.adapters.AdAdapters;

/**
 * The ad slots on the no-fill networks: loads through the slot's sources end in no fill, each gate
 * holds for its interval, a paying user is never asked for an ad, and the funnel reaches analytics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AdsTest {
    private static final long MINUTE = 60_000L;
    private final AppPreferences prefs = App.instance.userPrefs;

    /** The slot loaders and the ad times are static: each test starts without them. */
    @Before
    public void reset() {
        AdAdapters.loaders.clear();
        AdManager.lastAdTime = 0;
        AdManager.lastShownTime = 0;
        // Cleared so logged() sees only the events of the current test.
        ShadowFirebaseAnalytics.events.clear();
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by seconds, running any posted or delayed work that
        // falls due, such as a source's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static AdAdapters slot(String key) {
        // Null when no loader was ever made for key, which the tests read as a gate stopping
        // before any load.
        return AdAdapters.loaders.get(key);
    }

    private static boolean logged(String event) {
        // Checks presence only, ignoring order and repeats.
        return ShadowFirebaseAnalytics.events.contains(event);
    }

    @Test
    public void inputBannerEndsInNoFillAndItsRetryRunsOnce() {
        InputActivity input = Robolectric.buildActivity(InputActivity.class, new Intent()).setup().get();
        assertTrue(logged("ad_home_bottom_come"));
        assertTrue(logged("ad_home_bottom_open"));
        assertTrue(logged("ad_home_bottom_with_network"));
        AdAdapters banner = slot("create_real_banner");
        assertTrue(banner.loading);
        // The first load reports to a BannerAdLoader.
        assertTrue(banner.stats instanceof BannerAdLoader);
        // The interstitials of "save" answer no fill at once.
        assertFalse(slot("save").loading);
        assertFalse(slot("save").isLoaded());

        // Both AdMob banners answer no fill at once; the AppLovin banner times out after 15 s.
        idle(17);
        // At 17 s the first round of sources has failed and a new load is running with a
        // BannerAdCallback as its stats.
        assertTrue(banner.stats instanceof BannerAdCallback);
        assertTrue(banner.loading);
        // idle(20) brings the clock to 37 s, past the second round's own 15 s timeout.
        idle(20);
        assertFalse(banner.loading);
        // Still a BannerAdCallback and no longer loading: no further load started after the second
        // round failed.
        assertTrue(banner.stats instanceof BannerAdCallback);
        assertFalse(banner.isLoaded());
        // With no ad, no ad view is made and the container stays gone.
        assertNull(input.adView);
        assertEquals(View.GONE, input.findViewById(ViewIds.ad_container_his).getVisibility());
        assertFalse(logged("ad_home_bottom_adshow"));
    }

    @Test
    public void appOpenAdWaits20sAfterAnOpenAdAnd40sAfterAnInterstitial() {
        App app = App.instance;
        Robolectric.buildActivity(Activity.class).setup();
        app.setStartTime(System.currentTimeMillis() - 5000);
        // A fresh lastAdTime alone keeps the open ad from being asked for: come is logged, open is
        // not.
        AdManager.lastAdTime = System.currentTimeMillis();
        app.onMoveToForeground();
        assertTrue(logged("ad_open_ad_come"));
        assertFalse(logged("ad_open_ad_open"));

        // lastAdTime is now just past 20 s, but a fresh lastShownTime still blocks the request.
        AdManager.lastAdTime = System.currentTimeMillis() - 20_001;
        AdManager.lastShownTime = System.currentTimeMillis();
        app.onMoveToForeground();
        assertFalse(logged("ad_open_ad_open"));

        // With both times past their limits, at least 40,001 ms and 20,001 ms, the open ad is
        // requested.
        AdManager.lastShownTime = System.currentTimeMillis() - 40_001;
        app.onMoveToForeground();
        assertTrue(logged("ad_open_ad_open"));
        assertTrue(logged("ad_open_ad_with_network"));
        assertTrue(slot("open_ads").loading);
        // The open-ad source fails within one second of looper time, ending the load without an
        // ad.
        idle(1);
        assertFalse(slot("open_ads").loading);
        assertFalse(slot("open_ads").isLoaded());
        assertFalse(logged("ad_open_ad_adshow"));
    }

    private ReportDetailActivity reportDetail() {
        ReportCategory category = new ReportCategory();
        category.setCategoryName("c");
        // The screen reads its category from the info extra; a ReportCategory with only a name is
        // enough to open it here.
        Intent intent = new Intent().putExtra("info", category);
        return Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
    }

    @Test
    public void reportDetailInterstitialWaitsFiveMinutes() {
        // Four minutes ago is inside the five-minute gap, so no reportdetail loader is ever made.
        long shown = System.currentTimeMillis() - 4 * MINUTE;
        prefs.setAdLastTimeReport(shown);
        reportDetail();
        assertTrue(logged("ad_reportdetail_come"));
        assertFalse(logged("ad_reportdetail_open"));
        assertNull(slot("reportdetail"));

        // Exactly five minutes already passes the gate.
        shown = System.currentTimeMillis() - 5 * MINUTE;
        prefs.setAdLastTimeReport(shown);
        ReportDetailActivity detail = reportDetail();
        assertTrue(logged("ad_reportdetail_with_network"));
        assertFalse(slot("reportdetail").loading);
        assertFalse(slot("reportdetail").isLoaded());
        assertEquals(View.GONE, detail.findViewById(ViewIds.load_ad).getVisibility());
        // The stored time stays at shown when no ad appeared.
        assertEquals(shown, prefs.getAdLastTimeReport());
        assertFalse(logged("ad_reportdetail_adshow"));
    }

    @Test
    public void afterSaveAdIsAskedForOnly15MinutesAfterTheLast() {
        prefs.setAdLastTimeSave(System.currentTimeMillis() - 14 * MINUTE);
        Robolectric.buildActivity(InputActivity.class, new Intent()).setup();
        // At 14 minutes the save gate stops before any loader exists.
        assertNull(slot("save"));

        // One millisecond past 15 minutes lets a save loader be created; it ends without an ad.
        prefs.setAdLastTimeSave(System.currentTimeMillis() - 15 * MINUTE - 1);
        Robolectric.buildActivity(InputActivity.class, new Intent()).setup();
        assertFalse(slot("save").isLoaded());
    }

    @Test
    public void splashWaitsForAnAdOnly30MinutesAfterTheLast() {
        prefs.setAdLastTimeSplash(System.currentTimeMillis() - 29 * MINUTE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logged("splash_show"));
        // At 29 minutes the splash shows without starting an ad wait.
        assertFalse(logged("ad_ok_start"));

        prefs.setAdLastTimeSplash(System.currentTimeMillis() - 30 * MINUTE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logged("ad_ok_start"));
    }

    @Test
    public void payingUserIsNeverAskedForAnAd() {
        // alreadyBuy marks a paying user for every gate exercised below.
        prefs.setAlreadyBuy(true);
        Robolectric.buildActivity(InputActivity.class, new Intent()).setup();
        reportDetail();
        App.instance.setStartTime(System.currentTimeMillis() - 5000);
        App.instance.onMoveToForeground();
        idle(20);

        // No slot loader exists at all, though the home banner's come event is still logged.
        assertTrue(AdAdapters.loaders.isEmpty());
        assertTrue(logged("ad_home_bottom_come"));
        assertFalse(logged("ad_home_bottom_open"));
        assertFalse(logged("ad_reportdetail_open"));
        assertFalse(logged("ad_open_ad_open"));
    }

    @Test
    public void newUsersEventsAreLoggedTwice() {
        // While the new-user flag is on, each event is logged again with an n_ prefix right after
        // the plain one; once it is off only the plain name is logged.
        prefs.setNewUser(true);
        AnalyticsLogger.getInstance().logEventWithParam("sync_click", "from", "mine");
        AnalyticsLogger.getInstance().logEventWithNetworkFlag("trans_edit_delete");
        prefs.setNewUser(false);
        AnalyticsLogger.getInstance().logEventWithNetworkFlag("trans_add");
        assertEquals(java.util.Arrays.asList("sync_click", "n_sync_click", "trans_edit_delete", "n_trans_edit_delete", "trans_add"),
                ShadowFirebaseAnalytics.events);
    }
}
