/*
 * Holds one money transaction for Android screens: its ledger, type and amount, the category, the
 * accounts money moves from and to, cached names and icons for display, repeat (loop) scheduling
 * fields, a note with an optional image, and status and source values. It extends TransGroup, so
 * every instance also carries group fields and a list, but neither parceling nor the two copy
 * methods touch them. Instances cross Android component boundaries through Parcelable, where
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * compareTo orders records newest first, and copy and copyContinue build new records from an
 * existing one.
 */
package com.manager.money.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Trans extends TransGroup implements Parcelable,Comparable<Trans> {

    private long createTime = 0;
    private long updateTime = 0;
    private long ledgerId = 0;
    private int type = 0;
    private double amount = 0;
    private long category = 0;
    private String categoryName = null;
    private String categoryIcon = null;
    private String categoryIconColor = null;
    private int categoryIconType = 0;
    private long payFrom = 0;
    private String payFromName = null;
    private String payFromIcon = null;
    private int payFromIconType = 0;
    private long payTo = 0;
    private String payToName = null;
    private String payToIcon = null;
    private int payToIconType = 0;
    private long createDate = 0;
    private long loop = 0;
    private long loopCreateDate = 0;
    private long loopStartTime = 0;
    /**
     * loopCount starts at -1 rather than 0, and copyContinue resets it to -1, so -1 is the value
     * this class uses both initially and after a reset.
     */
    private int loopCount = -1;
    /**
     * note starts as an empty string while noteImg and the name and icon fields start null;
     * Parcel.writeString and readString carry null through, so either form survives a round trip.
     */
    private String note = "";
    private String noteImg = null;
    private int status = 0;
    private int source = 0;

    public Trans() {}


    /**
     * Builds a new Trans with the same ids, times, type, amount, loop values, note and state. The
     * display fields (category, payFrom and payTo names, icons, icon colour and icon types) are
     * not carried over and stay at their null or 0 defaults, and no TransGroup field is copied, so
     * the result shows no names or icons until they are set again.
     */
    public Trans copy() {
        Trans newTrans = new Trans();
        newTrans.createTime = this.createTime;
        newTrans.updateTime = this.updateTime;
        newTrans.ledgerId = this.ledgerId;
        newTrans.type = this.type;
        newTrans.amount = this.amount;
        newTrans.category = this.category;
        newTrans.payFrom = this.payFrom;
        newTrans.payTo = this.payTo;
        newTrans.createDate = this.createDate;
        newTrans.loop = this.loop;
        newTrans.loopCreateDate = this.loopCreateDate;
        newTrans.loopStartTime = this.loopStartTime;
        newTrans.loopCount = this.loopCount;
        newTrans.note = this.note;
        newTrans.noteImg = this.noteImg;
        newTrans.status = this.status;
        newTrans.source = this.source;

        return newTrans;
    }

    /**
     * Starts a new entry that follows on from this one: fresh create and update times, the same
     * ledger, type, category, accounts and createDate together with their display names and icons,
     * but amount 0, loop fields cleared, an empty note, no image, and status and source 0.
     * Example: continuing a record with amount 25.5 and note "lunch" gives amount 0 and note "".
     */
    public Trans copyContinue() {
        Trans newTrans = new Trans();
        // The two separate clock reads can land on different milliseconds, so createTime and
        // updateTime of the result are not guaranteed to be equal.
        newTrans.createTime = System.currentTimeMillis();
        newTrans.updateTime = System.currentTimeMillis();
        newTrans.ledgerId = this.ledgerId;
        newTrans.type = this.type;
        newTrans.amount = 0;
        newTrans.category = this.category;
        newTrans.categoryName = this.categoryName;
        newTrans.categoryIcon = this.categoryIcon;
        newTrans.categoryIconColor = this.categoryIconColor;
        newTrans.categoryIconType = this.categoryIconType;
        newTrans.payFrom = this.payFrom;
        newTrans.payFromName = this.payFromName;
        newTrans.payFromIcon = this.payFromIcon;
        newTrans.payFromIconType = this.payFromIconType;
        newTrans.payTo = this.payTo;
        newTrans.payToName = this.payToName;
        newTrans.payToIcon = this.payToIcon;
        newTrans.payToIconType = this.payToIconType;
        newTrans.createDate = this.createDate;
        newTrans.loop = 0;
        newTrans.loopCreateDate = 0;
        newTrans.loopStartTime = 0;
        newTrans.loopCount = -1;
        newTrans.note = "";
        newTrans.noteImg = null;
        newTrans.status = 0;
        newTrans.source = 0;

        return newTrans;
    }

    public double getAmount() {
        return amount;
    }

    public long getCategory() {
        return category;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryIconColor() {
        return categoryIconColor;
    }

    public int getCategoryIconType() {
        return categoryIconType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public long getLoop() {
        return loop;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public long getLoopCreateDate() {
        return loopCreateDate;
    }

    public long getLoopStartTime() {
        return loopStartTime;
    }

    public String getNote() {
        return note;
    }

    public String getNoteImg() {
        return noteImg;
    }

    public long getPayFrom() {
        return payFrom;
    }

    public String getPayFromIcon() {
        return payFromIcon;
    }

    public int getPayFromIconType() {
        return payFromIconType;
    }

    public String getPayFromName() {
        return payFromName;
    }

    public long getPayTo() {
        return payTo;
    }

    public String getPayToIcon() {
        return payToIcon;
    }

    public int getPayToIconType() {
        return payToIconType;
    }

    public String getPayToName() {
        return payToName;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryIconColor(String categoryIconColor) {
        this.categoryIconColor = categoryIconColor;
    }

    public void setCategoryIconType(int categoryIconType) {
        this.categoryIconType = categoryIconType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setLoop(long loop) {
        this.loop = loop;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopCreateDate(long loopCreateDate) {
        this.loopCreateDate = loopCreateDate;
    }

    public void setLoopStartTime(long loopStartTime) {
        this.loopStartTime = loopStartTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteImg(String noteImg) {
        this.noteImg = noteImg;
    }

    public void setPayFrom(long payFrom) {
        this.payFrom = payFrom;
    }

    public void setPayFromIcon(String payFromIcon) {
        this.payFromIcon = payFromIcon;
    }

    public void setPayFromIconType(int payFromIconType) {
        this.payFromIconType = payFromIconType;
    }

    public void setPayFromName(String payFromName) {
        this.payFromName = payFromName;
    }

    public void setPayTo(long payTo) {
        this.payTo = payTo;
    }

    public void setPayToIcon(String payToIcon) {
        this.payToIcon = payToIcon;
    }

    public void setPayToIconType(int payToIconType) {
        this.payToIconType = payToIconType;
    }

    public void setPayToName(String payToName) {
        this.payToName = payToName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same sequence of types
        // (long, long, long, int, double, long, string and so on). Any field added, removed or
        // moved must change in both places, or every later field is read out of step.
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeLong(ledgerId);
        dest.writeInt(type);
        dest.writeDouble(amount);
        dest.writeLong(category);
        dest.writeString(categoryName);
        dest.writeString(categoryIcon);
        dest.writeString(categoryIconColor);
        dest.writeInt(categoryIconType);
        dest.writeLong(payFrom);
        dest.writeString(payFromName);
        dest.writeString(payFromIcon);
        dest.writeInt(payFromIconType);
        dest.writeLong(payTo);
        dest.writeString(payToName);
        dest.writeString(payToIcon);
        dest.writeInt(payToIconType);
        dest.writeLong(createDate);
        dest.writeLong(loop);
        dest.writeLong(loopCreateDate);
        dest.writeLong(loopStartTime);
        dest.writeInt(loopCount);
        dest.writeString(note);
        dest.writeString(noteImg);
        dest.writeInt(status);
        dest.writeInt(source);
    }

    /**
     * Sorts newest first: a larger createDate comes before a smaller one, and on equal createDate
     * the larger createTime comes first. Example: createDate 20 against 10 returns -1, so 20 sorts
     * ahead; equal dates with createTime 500 against 700 return 1, so 700 sorts ahead. It returns
     * 0 when both values match, whatever the other fields hold.
     */
    @Override
    public int compareTo(Trans o) {
        if (this.createDate > o.createDate) {
            return -1;
        } else if (this.createDate < o.createDate) {
            return 1;
        } else {
            if (this.createTime > o.createTime) {
                return -1;
            } else  if (this.createTime < o.createTime) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    /**
     * The platform looks up this public static CREATOR field to rebuild Trans objects and arrays
     * from a Parcel.
     */
    public static final Creator<Trans> CREATOR = new Creator<Trans>() {
        @Override
        public Trans createFromParcel(Parcel in) {
            return new Trans(in);
        }

        @Override
        public Trans[] newArray(int size) {
            return new Trans[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inherited TransGroup fields keep
     * their defaults, including an empty list.
     */
    public Trans(Parcel in) {
        createTime = in.readLong();
        updateTime = in.readLong();
        ledgerId = in.readLong();
        type = in.readInt();
        amount = in.readDouble();
        category = in.readLong();
        categoryName = in.readString();
        categoryIcon = in.readString();
        categoryIconColor = in.readString();
        categoryIconType = in.readInt();
        payFrom = in.readLong();
        payFromName = in.readString();
        payFromIcon = in.readString();
        payFromIconType = in.readInt();
        payTo = in.readLong();
        payToName = in.readString();
        payToIcon = in.readString();
        payToIconType = in.readInt();
        createDate = in.readLong();
        loop = in.readLong();
        loopCreateDate = in.readLong();
        loopStartTime = in.readLong();
        loopCount = in.readInt();
        note = in.readString();
        noteImg = in.readString();
        status = in.readInt();
        source = in.readInt();
    }

}
