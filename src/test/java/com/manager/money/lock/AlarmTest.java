/*
 * Drives the daily reminder under Robolectric by calling AlarmReceiver with a type 101 intent and
 * reading notification 301 back from the shadow NotificationManager. The time of day is set by
 * swapping the default TimeZone, which is restored after each test. The alarms that a launch or a
 * shown reminder sets are read from the shadow AlarmManager.
 */
package com.manager.money.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.manager.money.App;
import com.manager.money.ViewIds;
import com.manager.money.activity.MainActivity;
import com.manager.money.activity.ReminderSettingActivity;
import com.manager.money.activity.SplashActivity;
import com.manager.money.alarm.AlarmReceiver;
import com.manager.money.alarm.DailyAlarmScheduler;

import app.settings.OptionLists;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder: the alarms set at launch, and the alarm posting the day's text only when its conditions hold. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Read when the test instance is built, before any test calls localHour, so the real zone is
     * the one that gets restored.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private final NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE);

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /** The scheduler keeps the App it was made with; each test has a new one. */
    @Before
    public void newScheduler() {
        DailyAlarmScheduler.instance = null;
    }

    /** Puts the local hour of now at the given hour by the choice of time zone. */
    private static void localHour(int hour) {
        // Milliseconds since the epoch divided by 3600000 ms per hour gives whole hours since
        // midnight UTC, and mod 24 of that is the current UTC hour.
        int utcHour = (int) ((System.currentTimeMillis() / 3600000L) % 24);
        // Java's % keeps the sign of the dividend, so adding 36 keeps the sum positive and the
        // result lands in -12..11. For hour 20 at UTC hour 3, (17 + 36) % 24 - 12 = -7, and 3 - 7
        // is 20 of the day before. At UTC hour 23, (-3 + 36) % 24 - 12 = -3.
        int offset = ((hour - utcHour) % 24 + 36) % 24 - 12;
        // A SimpleTimeZone has no daylight saving, so the offset never shifts and
        // Calendar.getInstance reports the chosen hour.
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "test"));
    }

    private Notification alarm() {
        new AlarmReceiver().onReceive(App.instance, new Intent().putExtra("type", 101));
        return shadowOf(manager).getNotification(301);
    }

    @Test
    public void eveningAlarmPostsTheDaysReminderWhileTheAppIsAway() {
        localHour(20);
        Notification reminder = alarm();
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so day - 1 indexes the text list from 0.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        assertEquals(App.instance.getString(OptionLists.notiNightIds[day - 1]),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals("noti_add_daliy", tap.getStringExtra("info"));
        // A shown reminder sets the next two alarms: type 101 at 20:00 and type 102 at 10:00.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm next : shadowOf(alarms).getScheduledAlarms()) {
            int type = shadowOf(next.operation).getSavedIntent().getIntExtra("type", -1);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(next.getTriggerAtMs());
            // The local hour is already 20 at this point, so the 20:00 alarm must be the next
            // day's to pass the future-time check below.
            assertEquals(type == 101 ? 20 : 10, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at.get(Calendar.MINUTE));
            assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
        }
    }

    @Test
    public void launchSetsTheTwoAlarmsAndWithTheSwitchOffCancelsThem() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // Clicking the row's group turns the daily switch off, so the second launch cancels the
        // alarms instead of setting them.
        Robolectric.buildActivity(ReminderSettingActivity.class).setup().get()
                .findViewById(ViewIds.reminder_daliy_switch_group).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void anOpeningInTheEveningSkipsThatEveningsReminder() {
        localHour(19);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The flag is set back after the launch, so the launch's own record, not the flag checked
        // in the next test, is what blocks this reminder.
        App.instance.enabled = true;
        assertNull(alarm());
    }

    @Test
    public void noReminderWhenOffInTheAppOutOfHoursOrBothShownToday() {
        localHour(20);
        // In each null below exactly one condition fails: first the switch is off, then the flag
        // is false, then the hour is 15, and last both of today's notifications are marked as
        // shown.
        App.instance.userPrefs.setDailySwitch(false);
        assertNull(alarm());
        App.instance.userPrefs.setDailySwitch(true);
        App.instance.enabled = false;
        assertNull(alarm());
        App.instance.enabled = true;
        localHour(15);
        assertNull(alarm());
        localHour(20);
        App.instance.userPrefs.setNativeNotificationDayTime(System.currentTimeMillis());
        App.instance.userPrefs.setNativeNotificationNightTime(System.currentTimeMillis());
        assertNull(alarm());
    }
}
