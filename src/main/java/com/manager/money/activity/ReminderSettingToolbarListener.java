/*
 * Toolbar callback for the reminder settings screen: back finishes the activity, and the right
 * button does nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class ReminderSettingToolbarListener implements ToolbarView.OnToolbarClick {
    public final ReminderSettingActivity activity;

    public ReminderSettingToolbarListener(ReminderSettingActivity activity) {
        this.activity = activity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public final void onBackClicked(View backView) {
        this.activity.finish();
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public final void onRightClicked(View rightView) {
    }
}
