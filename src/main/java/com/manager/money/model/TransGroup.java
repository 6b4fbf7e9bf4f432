/*
 * Carries one bucket of transactions over a time span: start and end times, an index and list
 * type, income, expense and total figures, flags for whether it has data and whether it is
 * expanded, and the list of Trans itself. Every value is set by callers; nothing here works out
 * the totals from the list.
 */
package com.manager.money.model;

import java.util.ArrayList;
import java.util.List;

public class TransGroup {
    private long startTime;
    private long endTime;
    private int index;
    private double income;
    private double expense;
    private double total;
    private boolean hasValue;
    private boolean isOpen;

    /**
     * Created once and never replaced, so getList always returns the same live list, and callers
     * can change its contents in place.
     */
    private List<Trans> list= new ArrayList<>();

    private int listType;
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Trans> getList() {
        return list;
    }

    /**
     * Clears and refills the internal list instead of keeping the argument, so later changes to
     * the caller's list do not reach this group.
     */
    public void setList(List<Trans> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
