/*
 * Toolbar handler for SyncActivity whose back button finishes the activity; the right button is
 * ignored.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class SyncToolbarListener implements ToolbarView.OnToolbarClick {

    public final SyncActivity activity;

    public SyncToolbarListener(SyncActivity syncActivity) {
        this.activity = syncActivity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onBackClicked(View view) {
        this.activity.finish();
    }

    /**
     * Empty, so tapping the right toolbar button has no effect here.
     */
    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onRightClicked(View view) {
    }
}
