/*
 * Carries one category's share of a report: its id, name, icon and color, the category total and
 * the overall total (each with an "origin" counterpart), a time range and the Trans items behind
 * it. As a Parcelable, writeToParcel and the Parcel constructor share one field order. As a
 * Comparable, a list sorts with the largest category total first and ties broken by id. copy gives
 * a separate object whose list holds the same Trans items.
 */
package com.manager.money.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportCategory implements Parcelable, Comparable<ReportCategory> {


    //分类ID
    private long categoryId;
    //分类名称
    private String categoryName;
    //分类图标
    private String categoryIcon;
    //分类颜色
    private String categoryColor;
    //分类总额
    private double categoryTotal;
    //分类总额(原始)
    private double categoryTotalOrigin;
    //账单总额
    private double total;
    //账单总额(原始)
    private double totalOrigin;
    //开始时间
    private long timeStart;
    //结束时间
    private long timeEnd;
    //账单列表
    private ArrayList<Trans> list = new ArrayList<>();

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    /**
     * TextUtils.isEmpty is true for null or "", so a category with no color set falls back to a
     * fixed hex color. Any other string is returned unchecked.
     */
    public String getCategoryColor() {
        if (TextUtils.isEmpty(categoryColor)) {
            return "#FBBD00";
        }
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public double getCategoryTotal() {
        return categoryTotal;
    }

    public void setCategoryTotal(double categoryTotal) {
        this.categoryTotal = categoryTotal;
    }

    public double getCategoryTotalOrigin() {
        return categoryTotalOrigin;
    }

    public void setCategoryTotalOrigin(double categoryTotalOrigin) {
        this.categoryTotalOrigin = categoryTotalOrigin;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalOrigin() {
        return totalOrigin;
    }

    public void setTotalOrigin(double totalOrigin) {
        this.totalOrigin = totalOrigin;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Returns the live list, so changes made through it alter this object.
     */
    public List<Trans> getList() {
        return list;
    }

    /**
     * Replaces the contents in place. A null argument throws after clear has run. Passing
     * getList's own result leaves the list empty.
     */
    public void setList(List<Trans> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Writes the raw categoryColor field, not the getter. An unset color therefore stays unset
     * after a round trip, and the fallback applies again on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryIcon);
        dest.writeString(this.categoryColor);
        dest.writeDouble(this.categoryTotal);
        dest.writeDouble(this.categoryTotalOrigin);
        dest.writeDouble(this.total);
        dest.writeDouble(this.totalOrigin);
        dest.writeLong(this.timeStart);
        dest.writeLong(this.timeEnd);
        dest.writeTypedList(this.list);
    }

    public ReportCategory() {
    }

    /**
     * The strings are shared, which is fine because they are immutable. The list is rebuilt from a
     * shallow clone, so both objects point at the same Trans instances.
     */
    public ReportCategory copy() {
        ReportCategory category = new ReportCategory();
        category.categoryId = this.categoryId;
        category.categoryName = this.categoryName;
        category.categoryIcon = this.categoryIcon;
        category.categoryColor = this.categoryColor;
        category.categoryTotal = this.categoryTotal;
        category.categoryTotalOrigin = this.categoryTotalOrigin;
        category.total = this.total;
        category.totalOrigin = this.totalOrigin;
        category.timeStart = this.timeStart;
        category.timeEnd = this.timeEnd;
        category.list.clear();
        category.list.addAll((ArrayList<Trans>) this.list.clone());
        return category;
    }

    /**
     * Sorts by categoryTotal descending, then by categoryId ascending. Totals of 50 and 30 give
     * -1, so 50 comes first. Equal totals of 10 with ids 3 and 7 give -1, so id 3 comes first. If
     * either total is NaN, every comparison fails and the result is 0.
     */
    @Override
    public int compareTo(ReportCategory category) {
        if (getCategoryTotal() > category.getCategoryTotal()) {
            return -1;
        } else if (getCategoryTotal() < category.getCategoryTotal()) {
            return 1;
        } else if (getCategoryTotal() == category.getCategoryTotal()) {
            if (getCategoryId() < category.getCategoryId()) {
                return -1;
            } else if (getCategoryId() > category.getCategoryId()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Must read in the same order writeToParcel wrote, or each later value lands in the wrong
     * field.
     */
    public ReportCategory(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.categoryIcon = in.readString();
        this.categoryColor = in.readString();
        this.categoryTotal = in.readDouble();
        this.categoryTotalOrigin = in.readDouble();
        this.total = in.readDouble();
        this.totalOrigin = in.readDouble();
        this.timeStart = in.readLong();
        this.timeEnd = in.readLong();
        // Rebuilds the Trans items into the existing list using Trans.CREATOR.
        in.readTypedList(this.list, Trans.CREATOR);
    }

    /**
     * The Parcelable factory Android uses to recreate single objects and arrays.
     */
    public static final Parcelable.Creator<ReportCategory> CREATOR = new Parcelable.Creator<ReportCategory>() {
        @Override
        public ReportCategory createFromParcel(Parcel source) {
            return new ReportCategory(source);
        }

        @Override
        public ReportCategory[] newArray(int size) {
            return new ReportCategory[size];
        }
    };

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
