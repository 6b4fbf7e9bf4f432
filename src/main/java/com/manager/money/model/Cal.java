package com.manager.money.model;

/**
 * The period the calendar shows: its kind and its date, with months counted from 1. Year 0 means
 * the calendar has not been set yet.
 */
public class Cal {
    private CalendarType type = CalendarType.TYPE_NONE;
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;

    public CalendarType getType() {
        return type;
    }

    public void setType(CalendarType type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** In a calendar grid: whether this cell lies in the month (or range) shown. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** In a calendar grid: whether this cell is the chosen period. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Whether other lies in the same month of the same year. */
    public boolean equalsMonth(Cal other) {
        return year == other.year && month == other.month;
    }

    /** Whether other lies in the same year. */
    public boolean equalsYear(Cal other) {
        return year == other.year;
    }
}
