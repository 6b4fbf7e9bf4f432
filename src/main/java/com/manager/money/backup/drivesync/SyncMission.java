/*
 * Tracks one sync mission: the remote pack it works on, a local and a downloaded zip file, its
 * type and status, a download flag, task pairs and exchange records, and new drive ids. The
 * mission crosses a Parcel with nested RemoteTaskPack, TaskRelate and SyncExchangeInfo values,
 * each through its own Parcelable code. Its two File fields travel through Java serialization.
 * Read and write order must match field for field.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SyncMission implements Parcelable {
    private RemoteTaskPack remoteTaskPack;
    private File localZipFile;

    private File downZipFile;
    /**
     * Meant to hold one of the status codes below. It defaults to 0, which matches none of them,
     * until setStatus runs.
     */
    private int status;
    private boolean needDownload;
    /**
     * Meant to hold one of the type codes below. Like status, it stays 0 until set.
     */
    private int type;

    private List<TaskRelate> taskRelateList; //该同步任务涉及的同步项两端的updateTime
    private List<SyncExchangeInfo> newTaskList;
    /**
     * A String despite its name, written and read with writeString.
     */
    private String resultTaskBeanList;

    private String newZipDriveId;
    private String newPicZipDriveId;


    /**
     * Type codes 1 to 5. They share the values 1 to 5 with the status codes, so a type must not be
     * tested against a status constant or the reverse.
     */
    public static final int LEDGER = 1;
    public static final int TRANS = 2;
    public static final int BUDGET = 3;
    public static final int ACCOUNT = 4;
    public static final int CATEGORY = 5;


    /**
     * Status codes 1 to 5, used in the status field only.
     */
    public static final int WAIT = 1;
    public static final int RUNNING = 2;
    public static final int SUCCESS = 3;
    public static final int FAIL = 4;
    public static final int NO_CHANGE = 5;

    public SyncMission() {

    }

    public File getDownZipFile() {
        return downZipFile;
    }

    public File getLocalZipFile() {
        return localZipFile;
    }

    public String getNewPicZipDriveId() {
        return newPicZipDriveId;
    }

    public List<SyncExchangeInfo> getNewTaskList() {
        return newTaskList;
    }

    public String getNewZipDriveId() {
        return newZipDriveId;
    }

    public RemoteTaskPack getRemoteTaskPack() {
        return remoteTaskPack;
    }

    public String getResultTaskBeanList() {
        return resultTaskBeanList;
    }

    public int getStatus() {
        return status;
    }

    public List<TaskRelate> getTaskRelateList() {
        return taskRelateList;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setDownZipFile(File downZipFile) {
        this.downZipFile = downZipFile;
    }

    public void setLocalZipFile(File localZipFile) {
        this.localZipFile = localZipFile;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public void setNewPicZipDriveId(String newPicZipDriveId) {
        this.newPicZipDriveId = newPicZipDriveId;
    }

    public void setNewTaskList(List<SyncExchangeInfo> newTaskList) {
        this.newTaskList = newTaskList;
    }

    public void setNewZipDriveId(String newZipDriveId) {
        this.newZipDriveId = newZipDriveId;
    }

    public void setRemoteTaskPack(RemoteTaskPack remoteTaskPack) {
        this.remoteTaskPack = remoteTaskPack;
    }

    public void setResultTaskBeanList(String resultTaskBeanList) {
        this.resultTaskBeanList = resultTaskBeanList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskRelateList(List<TaskRelate> taskRelateList) {
        this.taskRelateList = taskRelateList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads in writeToParcel's order. readParcelable needs RemoteTaskPack's class loader to find
     * its CREATOR, and a pack written as null reads back as null.
     */
    public SyncMission(Parcel in) {
        remoteTaskPack = in.readParcelable(RemoteTaskPack.class.getClassLoader());
        // File implements Serializable, so each path travels as a serialized object; a null file
        // reads back as null.
        localZipFile = (File) in.readSerializable();
        downZipFile = (File) in.readSerializable();
        status = in.readInt();
        type = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        needDownload = in.readByte() != 0;
        // readList appends into the list it is given, so a fresh list is made first. As a result
        // the list is empty, not null, after unparceling even when a null list was written.
        taskRelateList = new ArrayList<>();
        // writeList stores each element with its class, so this loader is needed to resolve
        // TaskRelate's CREATOR.
        in.readList(taskRelateList, TaskRelate.class.getClassLoader());
        newTaskList = in.createTypedArrayList(SyncExchangeInfo.CREATOR);
        resultTaskBeanList = in.readString();
    }

    public static final Creator<SyncMission> CREATOR = new Creator<SyncMission>() {
        @Override
        public SyncMission createFromParcel(Parcel in) {
            return new SyncMission(in);
        }

        @Override
        public SyncMission[] newArray(int size) {
            return new SyncMission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SyncMission{" +
                "remoteTaskPack=" + remoteTaskPack +
                ", localZipFile=" + localZipFile +
                ", downZipFile=" + downZipFile +
                ", status=" + status +
                ", needDownload=" + needDownload +
                ", type=" + type +
                ", taskRelateList=" + taskRelateList +
                ", newTaskList=" + newTaskList +
                ", resultTaskBeanList=" + resultTaskBeanList +
                ", newZipDriveId='" + newZipDriveId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(remoteTaskPack, i);
        parcel.writeSerializable(localZipFile);
        parcel.writeSerializable(downZipFile);
        parcel.writeInt(status);
        parcel.writeInt(type);
        parcel.writeByte((byte) (needDownload ? 1 : 0));
        // writeList rather than writeTypedList, so each TaskRelate is prefixed with its class name
        // and the reader must use readList to match.
        parcel.writeList(taskRelateList);
        parcel.writeTypedList(newTaskList);
        parcel.writeString(resultTaskBeanList);
    }
}
