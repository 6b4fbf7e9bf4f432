/*
 * Carries a create time, an update time and an int status as a Parcelable, written as two longs
 * and then an int. The meaning of status values is not defined in this class.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncExchangeInfo implements Parcelable {
    private long createTime;
    private long updateTime;
    private int status;

    /**
     * Reads createTime, updateTime and status in writeToParcel's order. The two longs share a
     * type, so swapping them on one side would not fail; it would just exchange the times.
     */
    public SyncExchangeInfo(Parcel in) {
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readInt();
    }

    /**
     * Sets all three fields to zero, the same values Java would give by default, so a fresh
     * instance reads as status 0 with both times 0.
     */
    public SyncExchangeInfo() {
        createTime = 0;
        updateTime = 0;
        status = 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public static final Creator<SyncExchangeInfo> CREATOR = new Creator<SyncExchangeInfo>() {
        @Override
        public SyncExchangeInfo createFromParcel(Parcel in) {
            return new SyncExchangeInfo(in);
        }

        @Override
        public SyncExchangeInfo[] newArray(int size) {
            return new SyncExchangeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(createTime);
        parcel.writeLong(updateTime);
        parcel.writeInt(status);
    }
}
