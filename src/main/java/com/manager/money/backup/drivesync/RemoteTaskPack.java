/*
 * Describes one pack of remote tasks: a pack id, a derived pic pack id, drive ids for a zip and a
 * pic zip, and the RemoteTaskInfo entries the pack lists. The whole pack crosses a Parcel with its
 * task list written as a typed list, so the nested entries travel with it and are rebuilt through
 * RemoteTaskInfo.CREATOR.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RemoteTaskPack implements Parcelable {
    private String packId;
    private String picPackId;

    private String zipDriveId;
    private String picZipDriveId;

    /**
     * Starts as an empty list, so a pack made by either constructor can be added to at once.
     * setTaskInfoList may replace it with null, and getTaskInfoList hands out this same list
     * object.
     */
    private List<RemoteTaskInfo> taskInfoList = new ArrayList<>();

    public String getPackId() {
        return packId;
    }

    public String getPicPackId() {
        return picPackId;
    }

    public String getPicZipDriveId() {
        return picZipDriveId;
    }

    public List<RemoteTaskInfo> getTaskInfoList() {
        return taskInfoList;
    }

    public String getZipDriveId() {
        return zipDriveId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setPicPackId(String picPackId) {
        this.picPackId = picPackId;
    }

    public void setPicZipDriveId(String picZipDriveId) {
        this.picZipDriveId = picZipDriveId;
    }

    public void setTaskInfoList(List<RemoteTaskInfo> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    public void setZipDriveId(String zipDriveId) {
        this.zipDriveId = zipDriveId;
    }

    public RemoteTaskPack() {

    }

    /**
     * Derives picPackId by prefixing the pack id, so "abc" gives "pic_abc"; a null id gives
     * "pic_null" by Java string concatenation. Both drive ids stay null until set.
     */
    public RemoteTaskPack(String packId) {
        this.setPackId(packId);
        this.setPicPackId("pic_" + packId);
    }

    /**
     * Reads packId, the task list, zipDriveId, picZipDriveId and picPackId in the order
     * writeToParcel writes them. A new field must go in at the same position on both sides.
     */
    public RemoteTaskPack(Parcel in) {
        packId = in.readString();
        taskInfoList = in.createTypedArrayList(RemoteTaskInfo.CREATOR);
        zipDriveId = in.readString();
        picZipDriveId = in.readString();
        picPackId = in.readString();
    }

    public static final Creator<RemoteTaskPack> CREATOR = new Creator<RemoteTaskPack>() {
        @Override
        public RemoteTaskPack createFromParcel(Parcel in) {
            return new RemoteTaskPack(in);
        }

        @Override
        public RemoteTaskPack[] newArray(int size) {
            return new RemoteTaskPack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packId);
        // writeTypedList writes the size and then each RemoteTaskInfo. A null list is written as a
        // marker that createTypedArrayList reads back as null, not as an empty list.
        parcel.writeTypedList(taskInfoList);
        parcel.writeString(zipDriveId);
        parcel.writeString(picZipDriveId);
        parcel.writeString(picPackId);
    }

    @Override
    public String toString() {
        return "RemoteTaskPack{" +
                "packId='" + packId + '\'' +
                ", zipDriveId='" + zipDriveId + '\'' +
                ", picZipDriveId='" + picZipDriveId + '\'' +
                ", taskInfoList=" + taskInfoList +
                '}';
    }
}
