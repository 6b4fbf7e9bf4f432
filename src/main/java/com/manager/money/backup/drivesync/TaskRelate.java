/*
 * Pairs one RemoteTaskInfo with one SyncExchangeInfo and carries both across a Parcel. It can be
 * built only from the two values or from a Parcel, since there is no no-arg constructor.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskRelate implements Parcelable {
    private RemoteTaskInfo remoteTaskInfo;
    private SyncExchangeInfo taskBean;

    public TaskRelate(RemoteTaskInfo remoteTaskInfo, SyncExchangeInfo taskBean) {
        this.remoteTaskInfo = remoteTaskInfo;
        this.taskBean = taskBean;
    }

    /**
     * Reads the remote info and then the exchange info, writeToParcel's order. Each readParcelable
     * uses that class's loader to resolve its CREATOR, and a field written as null reads back as
     * null.
     */
    public TaskRelate(Parcel in) {
        remoteTaskInfo = in.readParcelable(RemoteTaskInfo.class.getClassLoader());
        taskBean = in.readParcelable(SyncExchangeInfo.class.getClassLoader());
    }

    public static final Creator<TaskRelate> CREATOR = new Creator<TaskRelate>() {
        @Override
        public TaskRelate createFromParcel(Parcel in) {
            return new TaskRelate(in);
        }

        @Override
        public TaskRelate[] newArray(int size) {
            return new TaskRelate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records each value's class name before its data, unlike the bare longs
        // that RemoteTaskInfo writes for its own fields.
        parcel.writeParcelable(remoteTaskInfo, i);
        parcel.writeParcelable(taskBean, i);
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
