/*
 * Holds a task id and its update time as a Parcelable value, written and read as two longs in the
 * same order. Instances compare and hash by task id alone. Two copies of one task with different
 * update times therefore count as equal, and a set or map keyed on them keeps just one.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteTaskInfo implements Parcelable {
    private long taskId;
    private long updateTime;

    public RemoteTaskInfo() {

    }

    public RemoteTaskInfo(long taskId, long updateTime) {
        this.taskId = taskId;
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RemoteTaskInfo)) return false;

        RemoteTaskInfo taskInfo = (RemoteTaskInfo) obj;

        // updateTime takes no part here, so contains, indexOf and remove on a list of these match
        // on id alone.
        return taskId == taskInfo.taskId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same mix
        // Long.hashCode uses; taskId 0x100000002 gives 1 ^ 2 = 3. It uses only taskId, which keeps
        // it consistent with equals.
        return (int) (taskId ^ (taskId >>> 32));
    }

    public long getTaskId() {
        return taskId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "RemoteTaskInfo{" +
                "taskId='" + taskId + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * Reads taskId then updateTime, the order writeToParcel writes them. Both are longs, so
     * swapping one side would not fail; it would silently exchange the two values.
     */
    public RemoteTaskInfo(Parcel in) {
        taskId = in.readLong();
        updateTime = in.readLong();
    }

    public static final Creator<RemoteTaskInfo> CREATOR = new Creator<RemoteTaskInfo>() {
        @Override
        public RemoteTaskInfo createFromParcel(Parcel in) {
            return new RemoteTaskInfo(in);
        }

        @Override
        public RemoteTaskInfo[] newArray(int size) {
            return new RemoteTaskInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(taskId);
        parcel.writeLong(updateTime);
    }
}
