package com.manager.money.backup.drivesync;

/**
 * Receives progress updates and the final result of a sync.
 */
public interface SyncListener {
    /**
     * @param progress 同步进度
     */
    void onSyncProgressUpdate(int progress);

    /**
     * @param response 同步结果
     */
    void onSyncFinish(SyncResponse response);

}
