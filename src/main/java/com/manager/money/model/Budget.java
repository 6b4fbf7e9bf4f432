/*
 * Holds one budget: its ledger, name, amount, start and end dates, category display data, status,
 * source, a running expense figure and a list of Trans. It moves between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must handle the fields in the same order
 * and with the same types. Adding a field means editing both of them and copy as well. compareTo
 * puts the newest createTime first. copy gives a separate Budget whose list holds the same Trans
 * objects.
 */
package com.manager.money.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Budget implements Parcelable, Comparable<Budget> {

    //创建时间
    private long createTime = 0L;
    //修改时间
    private long updateTime = 0L;
    //账本ID
    private long ledgerId = 0L;

    //预算名称
    private String name = null;
    //预算金额
    private double amount = 0d;

    //预算开始时间
    private long startDate = 0L;
    //预算结束时间
    private long endDate = 0L;

    //分类ID
    private long category = 0L;
    //分类名
    private String categoryName = null;
    //分类图标
    private String categoryIcon = null;
    //分类资源类型
    private int categoryIconType = 0;


    //状态
    private int status = 0;
    //来源
    private int source = 0;
    //支出
    private double expense = 0d;

    //交易列表
    private ArrayList<Trans> list = new ArrayList<>();

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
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

    public int getCategoryIconType() {
        return categoryIconType;
    }

    public void setCategoryIconType(int categoryIconType) {
        this.categoryIconType = categoryIconType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int tmpType) {
        this.source = tmpType;
    }


    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    /**
     * Returns the live internal list, so callers that add or remove items change this budget
     * directly.
     */
    public List<Trans> getList() {
        return list;
    }

    /**
     * Keeps the same list instance and only replaces its contents. A null argument throws after
     * the list has already been cleared. Passing this budget's own getList result leaves it empty,
     * because clear runs first.
     */
    public void setList(List<Trans> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * This field order is the wire format that Budget(Parcel) reads back. The strings may be null,
     * since writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.ledgerId);
        dest.writeString(this.name);
        dest.writeDouble(this.amount);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.category);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryIcon);
        dest.writeInt(this.categoryIconType);
        dest.writeInt(this.status);
        dest.writeInt(this.source);
        dest.writeDouble(this.expense);
        // Each Trans is flattened through its own Parcelable code, after all the scalar fields.
        dest.writeTypedList(this.list);
    }

    /**
     * Sorts by createTime, descending. A budget created at 200 against one at 100 gives -1, so the
     * 200 one comes first. Equal times give 0.
     */
    @Override
    public int compareTo(Budget budget) {
        //按创建时间倒序排列
        if (createTime > budget.createTime) {
            return -1;
        } else if (createTime < budget.createTime) {
            return 1;
        }
        return 0;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument
     * constructor, which copy relies on.
     */
    public Budget() {
    }

    /**
     * Copies every scalar field. The name and category strings are shared references, which is
     * harmless because String is immutable.
     */
    public Budget copy() {
        Budget budget = new Budget();
        budget.createTime = this.createTime;
        budget.updateTime = this.updateTime;
        budget.ledgerId = this.ledgerId;
        budget.name = this.name;
        budget.amount = this.amount;
        budget.startDate = this.startDate;
        budget.endDate = this.endDate;
        budget.category = this.category;
        budget.categoryName = this.categoryName;
        budget.categoryIcon = this.categoryIcon;
        budget.categoryIconType = this.categoryIconType;
        budget.status = this.status;
        budget.source = this.source;
        budget.expense = this.expense;
        budget.list.clear();
        // ArrayList.clone is shallow, so the new list holds the same Trans objects. Editing a
        // Trans through one budget shows in the other, but adding or removing entries does not.
        budget.list.addAll((ArrayList<Trans>) this.list.clone());
        return budget;
    }


    /**
     * Reads in exactly the order writeToParcel wrote. A mismatch would shift every later value
     * into the wrong field.
     */
    public Budget(Parcel in) {
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.ledgerId = in.readLong();
        this.name = in.readString();
        this.amount = in.readDouble();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.category = in.readLong();
        this.categoryName = in.readString();
        this.categoryIcon = in.readString();
        this.categoryIconType = in.readInt();
        this.status = in.readInt();
        this.source = in.readInt();
        this.expense = in.readDouble();
        // Fills the already-created list in place, building each element with Trans.CREATOR.
        in.readTypedList(this.list, Trans.CREATOR);
    }

    /**
     * Lets Android rebuild single Budget objects and Budget arrays from a Parcel.
     */
    public static final Parcelable.Creator<Budget> CREATOR = new Parcelable.Creator<Budget>() {
        @Override
        public Budget createFromParcel(Parcel source) {
            return new Budget(source);
        }

        @Override
        public Budget[] newArray(int size) {
            return new Budget[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
