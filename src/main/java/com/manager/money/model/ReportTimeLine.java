/*
 * Holds one time bucket of a report: its start and end, a display name, and the income and expense
 * totals. It sorts by start time so the buckets line up in time order.
 */
package com.manager.money.model;

public class ReportTimeLine implements Comparable<ReportTimeLine> {

    //时间范围
    private long timeStart;
    private long timeEnd;
    //时间名称
    private String timeName;
    //收入总额
    private double inTotal;
    //支出总额
    private double exTotal;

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

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public double getInTotal() {
        return inTotal;
    }

    public void setInTotal(double inTotal) {
        this.inTotal = inTotal;
    }

    public double getExTotal() {
        return exTotal;
    }

    public void setExTotal(double exTotal) {
        this.exTotal = exTotal;
    }

    /**
     * Sorts by timeStart, ascending. Starts of 100 and 200 give -1, so 100 comes first. Equal
     * starts return 0, even when timeEnd or the totals differ.
     */
    @Override
    public int compareTo(ReportTimeLine time) {
        if (timeStart < time.timeStart) {
            return -1;
        } else if (timeStart > time.timeStart) {
            return 1;
        }
        return 0;
    }
}
