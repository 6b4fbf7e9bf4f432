/*
 * Runs as a scheduled job that logs app_service_active and then starts the reminder path that
 * matches the app's language. Non-English or unresolved locales go to InstallDayReminder, and
 * English goes to DailyAlarmScheduler. Exceptions are discarded. Both callbacks return false, so
 * the job ends at once and is not rescheduled when stopped.
 */
package com.manager.money.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.TextUtils;


import com.manager.money.alarm.DailyAlarmScheduler;

import app.settings.OptionLists;

import app.analytics.AnalyticsLogger;

import app.dialog.LocaleUtils;

import v2.AppInstance;

import java.util.Locale;

public class AliveJobService extends JobService {

	@Override
	public boolean onStartJob(JobParameters params) {
		try{
			AnalyticsLogger.getInstance().trackEvent("app_service_active");
			Locale locale;
			// Locale index 0 means the device default; other indexes look up
			// OptionLists.supportedLocales.
			if (LocaleUtils.getLocaleInfo(AppInstance.getCurrent()).getIndex() == 0) {
				AppInstance.getCurrent();
				locale = LocaleUtils.getDefaultLocale();
			} else {
				locale = (Locale) OptionLists.supportedLocales
						.get(LocaleUtils.getLocaleInfo(AppInstance.getCurrent()).getIndex());
			}

			if (locale == null || !TextUtils.equals(locale.getLanguage(), Locale.ENGLISH.getLanguage())) {
				// Double-checked locking creates the shared InstallDayReminder instance once,
				// before its static showDailyReminder runs.
				if (InstallDayReminder.reminderInstance == null) {
					synchronized (InstallDayReminder.class) {
						if (InstallDayReminder.reminderInstance == null) {
							InstallDayReminder.reminderInstance = new InstallDayReminder();
						}
					}
				}
				InstallDayReminder.showDailyReminder(this);
			} else
				DailyAlarmScheduler.getInstance().initialize(this);
		}catch(Exception e){

		}
		// Returning false marks the job as finished. Exceptions above are swallowed, so this
		// is always returned.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}
}
