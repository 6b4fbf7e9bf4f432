package com.manager.money.alive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.manager.money.App;
import com.manager.money.DrawableResources;
import com.manager.money.StringIds;
import com.manager.money.activity.NotiReceiverActivity;

import java.util.Calendar;
import java.util.Date;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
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
        // Fires only on the install day, when both the install hour and the current hour are 19
        // or 20, i.e. 19:00 to 20:59 local time.
        if (DateTimeUtils.isNotToday(firstTime) || calendar.get(Calendar.HOUR_OF_DAY) < 19 || calendar.get(Calendar.HOUR_OF_DAY) > 20) {
            return;
        }
        calendar.setTime(new Date(System.currentTimeMillis()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 19 || hour > 20 || !App.instance.enabled) {
            return;
        }
        // Stamped before posting, so if posting throws, today still counts as shown.
        App.instance.userPrefs.setNativeNotificationNightTime(System.currentTimeMillis());
        String content = App.instance.getResources().getString(StringIds.reminder_daily_notification_title);

        Intent intent = new Intent(service, NotiReceiverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("info", "noti_add_daliy");
        intent.putExtra("type", -2);
        intent.putExtra("source", -2);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pIntent = PendingIntent.getActivity(service, 0, intent, AdManager.pendingIntentFlags(PendingIntent.FLAG_ONE_SHOT));

        NotificationCompat.Builder b = new NotificationCompat.Builder(service, "daliy_reminder");
        b.setSmallIcon(DrawableResources.ic_notification);
        b.setContentTitle(content);
        b.setAutoCancel(true);
        b.setStyle(null);
        b.setContentIntent(pIntent);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("daliy_reminder", service.getString(StringIds.reminder_daily_title), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        // Fixed id 301, so a new reminder replaces one still on screen.
        notificationManager.notify(301, b.build());
        // "-2#-2" matches the type and source extras set on the intent.
        AnalyticsLogger.getInstance().logEventWithParam("noti_daliy_show", "params", "-2#-2");
    }
}
