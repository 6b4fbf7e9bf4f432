/*
 * Lists five period choices, none then daily, weekly, monthly and yearly, carrying no extra data.
 */
package com.manager.money.model;

public enum CalendarType {
    TYPE_NONE,
    TYPE_DAILY,
    TYPE_WEEKLY,
    TYPE_MONTHLY,
    TYPE_YEARLY,
}
