package com.manager.money.backup.drivesync;

/**
 * Pairs a remote task info with a SyncExchangeInfo. Neither is checked, so either may be null.
 */
public class TaskRelate {
    private RemoteTaskInfo remoteTaskInfo;
    private SyncExchangeInfo taskBean;

    public TaskRelate(RemoteTaskInfo remoteTaskInfo, SyncExchangeInfo taskBean) {
        this.remoteTaskInfo = remoteTaskInfo;
        this.taskBean = taskBean;
    }

    public RemoteTaskInfo getRemoteTaskInfo() {
        return remoteTaskInfo;
    }

    public SyncExchangeInfo getTaskBean() {
        return taskBean;
    }

    public void setRemoteTaskInfo(RemoteTaskInfo remoteTaskInfo) {
        this.remoteTaskInfo = remoteTaskInfo;
    }

    public void setTaskBean(SyncExchangeInfo taskBean) {
        this.taskBean = taskBean;
    }


}
