/*
 * Checks the state App sets up when it starts, the purchase flags behind shouldShowAppOpen, and
 * what happens when the last started screen stops.
 */
package com.manager.money.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.manager.money.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * App.onCreate: preferences, first-run records, the purchase flags behind "is a paying user", and
 * the count of started screens that tells when the app went to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartRecordsTheFirstRunAndAnId() {
        App app = App.instance;
        assertNotNull(app.userPrefs);
        assertTrue(app.userPrefs.getFirstOpen());
        assertEquals(10077, app.userPrefs.getInstallVersion());
        assertEquals(32, app.userPrefs.getUserID().length());
    }

    @Test
    public void onlyAStoredPurchaseMakesAPayingUser() {
        App app = App.instance;
        // With neither purchase flag set the result is false. Either flag alone, the subscription
        // or the in-app purchase, makes it true.
        assertFalse(app.shouldShowAppOpen());
        app.userPrefs.setSubsAlreadyBuy(true);
        assertTrue(app.shouldShowAppOpen());
        app.userPrefs.setSubsAlreadyBuy(false);
        app.userPrefs.setInAppAlreadyBuy(true);
        assertTrue(app.shouldShowAppOpen());
    }

    @Test
    public void leavingTheLastScreenMarksTheAppInBackgroundAndAsksForTheLock() {
        App app = App.instance;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(app.enabled);
        assertFalse(app.pendingFlag);
        // Pausing and stopping the only started screen drops the count of started screens to zero.
        // That sets both enabled and pendingFlag.
        screen.pause().stop();
        assertTrue(app.enabled);
        assertTrue(app.pendingFlag);
    }
}
