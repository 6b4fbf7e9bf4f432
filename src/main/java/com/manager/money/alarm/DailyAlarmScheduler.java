package com.manager.money.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.manager.money.App;

import java.util.Calendar;

import app.dialog.AdManager;

/**
 * Keeps the two daily reminder alarms (20:00, type 101, and 10:00, type 102) in line with the
 * daily reminder switch. The one instance holds the context the alarms are set with.
 */
public final class DailyAlarmScheduler {
    public static volatile DailyAlarmScheduler instance;

    private Context context;

    public static DailyAlarmScheduler getInstance() {
        // Checking again inside the lock means threads that race past the first check still
        // create only one instance.
        if (instance == null) {
            synchronized (DailyAlarmScheduler.class) {
                if (instance == null) {
                    DailyAlarmScheduler scheduler = new DailyAlarmScheduler();
                    scheduler.context = App.instance;
                    instance = scheduler;
                }
            }
        }
        return instance;
    }

    /**
     * An existing context is kept, and the given one is used only when none is set. Exceptions
     * from reading preferences or scheduling are swallowed.
     */
    public void initialize(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        try {
            if (App.instance.userPrefs.isDailySwitch()) {
                scheduleDailyAlarms();
            } else {
                cancelAlarms();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Request codes 101 and 102 and the receiver class must match scheduleDailyAlarms, or cancel
     * finds no PendingIntent. Extras play no part in PendingIntent matching.
     */
    public void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(PendingIntent.getBroadcast(context, 101, new Intent(context, AlarmReceiver.class), AdManager.pendingIntentFlags(0)));
        alarmManager.cancel(PendingIntent.getBroadcast(context, 102, new Intent(context, AlarmReceiver.class), AdManager.pendingIntentFlags(0)));
    }

    public void scheduleDailyAlarms() {
        cancelAlarms();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(20), alarmIntent(101));
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(10), alarmIntent(102));
    }

    private PendingIntent alarmIntent(int type) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("type", type);
        return PendingIntent.getBroadcast(context, type, intent, AdManager.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Today at the given hour, or tomorrow when that time has passed or is exactly now. Example:
     * at 21:00 the 20:00 alarm is set for 20:00 tomorrow.
     */
    private static long nextTime(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long time = calendar.getTimeInMillis();
        if (time <= System.currentTimeMillis()) {
            time += AlarmManager.INTERVAL_DAY;
        }
        return time;
    }
}
