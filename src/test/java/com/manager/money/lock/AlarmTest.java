package com.manager.money.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.manager.money.App;
import com.manager.money.alarm.AlarmReceiver;

import app.settings.OptionLists;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily reminder alarm: it posts the day's text only when its conditions hold. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final TimeZone savedZone = TimeZone.getDefault();
    private final NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /** Puts the local hour of now at the given hour by the choice of time zone. */
    private static void localHour(int hour) {
        int utcHour = (int) ((System.currentTimeMillis() / 3600000L) % 24);
        int offset = ((hour - utcHour) % 24 + 36) % 24 - 12;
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
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        assertEquals(App.instance.getString(OptionLists.notiNightIds[day - 1]),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals("noti_add_daliy", tap.getStringExtra("info"));
    }

    @Test
    public void noReminderWhenOffInTheAppOutOfHoursOrBothShownToday() {
        localHour(20);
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
