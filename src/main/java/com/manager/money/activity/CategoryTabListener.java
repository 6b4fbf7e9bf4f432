/*
 * Keeps the category screen's tab labels styled to match the tab selection by passing each tab's
 * custom view back to the activity.
 */
package com.manager.money.activity;

import com.google.android.material.tabs.TabLayout;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final CategoryManagerActivity activity;
    public CategoryTabListener(CategoryManagerActivity categoryManagerActivity) {
        this.activity = categoryManagerActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        tab.isSelected();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.isSelected();
        // Selecting a tab restyles its custom view as selected. Reselecting changes nothing.
        this.activity.setTextViewSelected(tab.getCustomView());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.isSelected();
        this.activity.setTextViewUnselected(tab.getCustomView());
    }
}
