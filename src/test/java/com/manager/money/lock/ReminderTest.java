/*
 * Covers the reminder settings screen and the quick-add foreground service under Robolectric.
 * Launching the main screen starts the service, and each settings switch either starts and stops
 * it or changes only its own preference. The service's notification leads through
 * NotiReceiverActivity to the add screen, and a "noti_stop" command ends the service.
 */
package com.manager.money.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.manager.money.App;
import com.manager.money.ViewIds;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.NotiReceiverActivity;
import com.manager.money.activity.ReminderSettingActivity;
import com.manager.money.service.QuickStartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** The reminder switches and the quick-add notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Its shadow records each service start and stop, and the queue calls below take them one at a
     * time in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theTwoSwitchesAreStoredApart() {
        ReminderSettingActivity screen = Robolectric.buildActivity(ReminderSettingActivity.class).setup().get();
        // Both switches are on before any change.
        assertTrue(screen.quickStartSwitch.isChecked());
        assertTrue(screen.dailySwitch.isChecked());
        // Turning the daily switch off leaves the quick-add preference on.
        screen.findViewById(ViewIds.reminder_daliy_switch_group).performClick();
        assertFalse(App.instance.userPrefs.isDailySwitch());
        assertTrue(App.instance.userPrefs.getQuickStartSwitch());
    }

    @Test
    public void quickAddSwitchStartsAndStopsTheService() {
        ShadowApplication shadowApp = shadowOf(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(QuickStartService.class.getName(), className(shadowApp.getNextStartedService()));

        ReminderSettingActivity screen = Robolectric.buildActivity(ReminderSettingActivity.class).setup().get();
        // One click stops the running service, and a second click starts it again.
        screen.findViewById(ViewIds.reminder_quickstart_switch_group).performClick();
        assertEquals(QuickStartService.class.getName(), className(shadowApp.getNextStoppedService()));
        screen.findViewById(ViewIds.reminder_quickstart_switch_group).performClick();
        assertEquals(QuickStartService.class.getName(), className(shadowApp.getNextStartedService()));
    }

    @Test
    public void quickAddNotificationOpensTheAddScreenAndItsCloseStopsTheService() {
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1, which puts the
        // service in the foreground under notification id 300.
        ServiceController<QuickStartService> service = Robolectric.buildService(QuickStartService.class).create().startCommand(0, 1);
        assertEquals(300, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("noti_add", tap.getStringExtra("info"));

        NotiReceiverActivity receiver = Robolectric.buildActivity(NotiReceiverActivity.class, tap).setup().get();
        // The receiver starts the add screen first and the main screen second, then finishes.
        assertEquals(InputActivity.class.getName(), className(shadowOf(receiver).getNextStartedActivity()));
        assertEquals(MainActivity.class.getName(), className(shadowOf(receiver).getNextStartedActivity()));
        assertTrue(receiver.isFinishing());

        // A second command with a new intent and start id 2 carries "noti_stop".
        service.withIntent(new Intent().putExtra("info", "noti_stop")).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
