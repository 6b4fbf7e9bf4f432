/*
 * Toolbar handler for LoopActivity whose back button finishes the activity; the right button is
 * ignored.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class LoopToolbarListener implements ToolbarView.OnToolbarClick {

    public final LoopActivity activity;

    public LoopToolbarListener(LoopActivity loopActivity) {
        this.activity = loopActivity;
    }

    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onBackClicked(View view) {
        this.activity.finish();
    }

    /**
     * Empty, so the right toolbar button has no effect here.
     */
    @Override // com.manager.money.view.ToolbarView.OnToolbarClick
    public void onRightClicked(View view) {
    }
}
