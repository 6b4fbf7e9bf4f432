/*
 * Connects the category screen's toolbar buttons: back closes the screen and the right button does
 * nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class CategoryToolbarListener implements ToolbarView.OnToolbarClick {
    public final CategoryManagerActivity activity;
    public CategoryToolbarListener(CategoryManagerActivity categoryManagerActivity) {
        this.activity = categoryManagerActivity;
    }

    @Override
    public final void onBackClicked(View view) {
        // Finishing the activity returns the user to the previous screen.
        this.activity.finish();
    }

    @Override
    public final void onRightClicked(View view) {
    }
}
