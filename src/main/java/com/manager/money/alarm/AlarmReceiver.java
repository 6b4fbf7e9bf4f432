/*
 * Posts a daily reminder notification when an alarm broadcast arrives during the evening window
 * (19:00–20:59) or the morning window (09:00–10:59). onReceive runs a chain of checks. Each check
 * that fails logs a noti_daliy_fail reason and returns early. Otherwise it passes the window type
 * and the weekday to showDailyReminder, which records the show time in userPrefs and builds the
 * notification through postReminder. Those stored night and day times feed back into onReceive's
 * once-per-day check. DailyAlarmScheduler.initialize runs only after a reminder has actually been
 * posted.
 */
package com.manager.money.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.manager.money.App;
import com.manager.money.DrawableResources;
import com.manager.money.activity.NotiReceiverActivity;

import java.util.Calendar;
import java.util.Date;

import androidx.core.app.NotificationCompat;

import app.settings.OptionLists;
import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dialog.DateTimeUtils;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * type 0 selects the evening strings and timestamp, and any other value selects the morning
     * ones. what is a 1-based index, so Calendar.DAY_OF_WEEK (1 for Sunday to 7 for Saturday) maps
     * to array slots 0–6. The time is stored before posting, and that stored time is what makes
     * onReceive treat this window as done for today.
     */
    public static void showDailyReminder(int type, Context context, int what) {
        String content;
        if (type == 0) {
            // Remember when the evening reminder was shown
            App.instance.userPrefs.setNativeNotificationNightTime(System.currentTimeMillis());
            content = App.instance.getResources().getString(OptionLists.notiNightIds[what - 1]);
        } else {
            // Remember when the morning reminder was shown
            App.instance.userPrefs.setNativeNotificationDayTime(System.currentTimeMillis());
            content = App.instance.getResources().getString(OptionLists.notiDayIds[what - 1]);
        }

        postReminder(context, content, type, what);
        Calendar c = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        c.setTime(date);
        c.get(Calendar.HOUR_OF_DAY);
        // The param joins type and weekday, e.g. "0#3" for an evening reminder on a Tuesday.
        AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_show", "params", "" + type + "#" + what);
    }

    /**
     * Posts a reminder with the given title; a tap opens the add screen through
     * NotiReceiverActivity with the type and source extras.
     */
    public static void postReminder(Context context, String content, int type, int source) {
        Intent intent = new Intent(context, NotiReceiverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("info", "noti_add_daliy");
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        // Request code 0 and notification id 301 are fixed, so each new reminder replaces the
        // previous notification and its pending intent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, AdManager.pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT));

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "daliy_reminder");
        b.setSmallIcon(DrawableResources.ic_notification);
        b.setContentTitle(content);
        b.setAutoCancel(true);
        b.setStyle(null);
        b.setContentIntent(pIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a channel to show a notification, and this id must match
            // the one given to the builder. Creating an existing channel id again is allowed, so
            // this can run on every call.
            NotificationChannel notificationChannel = new NotificationChannel("daliy_reminder", context.getString(com.manager.money.StringIds.reminder_daily_title), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(301, b.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("type", -1);
        DailyAlarmScheduler delegate = DailyAlarmScheduler.getInstance();

        // Only alarm types 101 and 102 are handled; a missing extra reads as -1 and is ignored.
        if (!(type == 101 || type == 102))
            return;

        if (!App.instance.userPrefs.isDailySwitch()) {
            AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_fail", "reason", "Switch OFF");
            return;
        }

        long notiNightTime = App.instance.userPrefs.getNativeNotificationNightTime();
        long notiDayTime = App.instance.userPrefs.getNativeNotificationDayTime();

        // Skips only when both the evening and the morning reminders were already shown today.
        if (!DateTimeUtils.isNotToday(notiNightTime) && !DateTimeUtils.isNotToday(notiDayTime)) {
            AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_fail", "reason", "Not NewDay");
            return;
        }

        Calendar c = Calendar.getInstance();
        long lTime = App.instance.userPrefs.getAppOpenTime();
        Date date = new Date(lTime);
        c.setTime(date);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // If the app was opened today inside either window, no reminder fires, even for the other
        // window: an open at 09:30 suppresses a 20:00 alarm.
        if (!DateTimeUtils.isNotToday(lTime)) {
            if (hour >= 19 && hour < 21 || hour >= 9 && hour < 11) {
                AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_fail", "reason", "Already Opened");
                return;
            }
        }

        if (!App.instance.enabled) {
            AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_fail", "reason", "Not RunInBackground");
            return;
        }
        date = new Date(System.currentTimeMillis());
        c.setTime(date);
        hour = c.get(Calendar.HOUR_OF_DAY);
        int day = c.get(Calendar.DAY_OF_WEEK);

        // The window comes from the current hour, not the alarm type: 20:15 gives type 0, 10:05
        // gives type 1, and 14:00 logs Out of Time.
        if (hour >= 19 && hour < 21) {
            showDailyReminder(0, context, day);
        } else if (hour >= 9 && hour < 11) {
            showDailyReminder(1, context, day);
        } else {
            AnalyticsLogger.getInstance().trackEventWithParam("noti_daliy_fail", "reason", "Out of Time");
            return;
        }
        delegate.initialize(context);
    }
}
