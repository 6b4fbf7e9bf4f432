package com.manager.money.backup;

import com.manager.money.backup.drivesync.SyncResponse;

import app.analytics.AnalyticsLogger;

/**
 * Runs one sync off the main thread and hands its result to the helper's listeners on the main
 * thread. Anything the sync throws ends it as ERROR_OTHER, so the listeners always hear an end.
 */
public final class SyncRunTask implements Runnable {

    private final SyncHelper syncHelper;
    private final long startTime;

    public SyncRunTask(SyncHelper syncHelper, long startTime) {
        this.syncHelper = syncHelper;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        SyncResponse response;
        try {
            response = SyncHelper.syncAll(syncHelper, syncHelper.resultListener);
        } catch (Exception e) {
            response = new SyncResponse().setResultCode(SyncResponse.ERROR_OTHER).setErrorMsg(e.getMessage());
        }
        syncHelper.syncing = false;
        AnalyticsLogger.getInstance().logEventWithParam("sync_end", "time",
                String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        final SyncResponse result = response;
        syncHelper.mainHandler.post(() -> syncHelper.resultListener.onSyncFinish(result));
    }
}
