/*
 * Handles LockSettingActivity's toolbar: back closes the screen, and the right button has an empty
 * handler that does nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class LockSettingToolbarListener implements ToolbarView.OnToolbarClick {
    public final LockSettingActivity activity;

    public LockSettingToolbarListener(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClicked(View v) {
        this.activity.finish();
    }

    @Override
    public final void onRightClicked(View v) {
    }
}
