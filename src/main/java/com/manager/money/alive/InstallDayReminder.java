/*
 * Posts one evening reminder on the install day, through the keep-alive job service, when a chain
 * of checks passes. The checks are that the daily switch is on, nothing was posted today, the
 * install time and the current time both fall in hours 19 or 20, and no screen is started. The
 * post time is stored so later calls that day stop early.
 */
package com.manager.money.alive;

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.alarm.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;

import app.analytics.AnalyticsLogger;
import app.dialog.DateTimeUtils;

/**
 * The evening reminder that the keep-alive job posts on the day the app was installed.
 */
public final class InstallDayReminder {
    public static InstallDayReminder reminderInstance;

    /**
     * Posts at most one reminder per day, and only while the daily switch is on.
     */
    public static void showDailyReminder(AliveJobService service) {
        if (!App.instance.userPrefs.isDailySwitch()) {
            return;
        }
        if (!DateTimeUtils.isNotToday(App.instance.userPrefs.getNativeNotificationNightTime())) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        long firstTime = App.instance.userPrefs.getFirstTime();
        calendar.setTime(new Date(firstTime));
        // An install at 19:30 today passes this check; one at 18:50 or yesterday does not.
        if (DateTimeUtils.isNotToday(firstTime) || calendar.get(Calendar.HOUR_OF_DAY) < 19 || calendar.get(Calendar.HOUR_OF_DAY) > 20) {
            return;
        }
        calendar.setTime(new Date(System.currentTimeMillis()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // App.enabled is true only while no screen is started, so the reminder posts only while
        // the app is in the background.
        if (hour < 19 || hour > 20 || !App.instance.enabled) {
            return;
        }
        // Stamped before posting, so a second call the same day returns at the not-today check.
        App.instance.userPrefs.setNativeNotificationNightTime(System.currentTimeMillis());
        String content = App.instance.getResources().getString(StringIds.reminder_daily_notification_title);

        AlarmReceiver.postReminder(service, content, -2, -2);
        AnalyticsLogger.getInstance().logEventWithParam("noti_daliy_show", "params", "-2#-2");
    }
}
