/*
 * A Runnable whose work depends on kind. Kind 0 runs one sync mission through
 * SyncHelper.processMission and records its status. Kind 1 hides a dialog and shows an ad. Both
 * constructors fill the same Object fields with different types, so the casts in run are valid
 * only for the kind that the constructor set.
 */
package com.manager.money.backup;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.backup.drivesync.SyncMission;
import com.manager.money.base.BaseActivity;

import app.analytics.AnalyticsLogger;

import app.report.DispatchTask;

import app.analytics.AnalyticsLogger;

import app.dialog.AdManager;
import app.dialog.DialogHost;

import java.util.List;

import src.ad.adapters.AdAdapter2;

public final class SyncTask implements Runnable {
	public final Object adapter;
	public final Object extraOne;
	public final Object extraThree;
	public final Object extraTwo;
	public final Object activity;
	public final Object mission;
	public final Object owner;

	public final int kind;

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				SyncMission syncMission = (SyncMission) mission;
				try {
					// Status is set to 2 before processing and to 3 on success. If processing
					// throws, the exception is reported to Crashlytics, not rethrown, and the
					// status becomes 4.
					syncMission.setStatus(2);
					SyncHelper.processMission((SyncHelper) owner, (SyncMission) mission, (List) adapter,
							(List) activity, (List) extraOne, (List) extraTwo,
							(List) extraThree);
					syncMission.setStatus(3);
				} catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
					syncMission.setStatus(4);
				}
			}
			break;
			default: {
				((DialogHost) mission).hide();
				((AdAdapter2) adapter).show(((BaseActivity) activity), (String) extraOne);
				AdManager.lastShownTime = System.currentTimeMillis();
				AnalyticsLogger.logEvent(AnalyticsLogger.getInstance(), (String) extraTwo);
				src.ad.adapters.AdShowCounter.getInstance().countShow(((AdAdapter2) adapter), (String) extraThree);
				(((View) owner)).postDelayed(new DispatchTask(13, this), 500);
				break;
			}
		}
	}

	public SyncTask(SyncHelper owner, SyncMission mission, List adapter, List activity, List extraOne, List extraTwo, List extraThree) {
		kind = 0;
		this.owner = owner;
		this.mission = mission;
		this.adapter = adapter;
		this.activity = activity;
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
		this.extraThree = extraThree;
	}

	/**
	 * In this form owner holds the View used only for the delayed post and mission holds the
	 * dialog. The three strings become, in order, the show argument, the logged event name and the
	 * show-count key.
	 */
	public SyncTask(DialogHost dialogHost, AdAdapter2 adapter2, BaseActivity baseActivity, String s, String s1, String s2, View v2) {
		kind = 1;
		mission = dialogHost;
		adapter = adapter2;
		activity = baseActivity;
		extraOne = s;
		extraTwo = s1;
		extraThree = s2;
		owner = v2;
	}
}
