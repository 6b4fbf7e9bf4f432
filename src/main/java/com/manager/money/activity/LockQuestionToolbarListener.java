/*
 * Handles LockQuestionActivity's toolbar: the back button closes the screen, and the right button
 * has an empty handler that does nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class LockQuestionToolbarListener implements ToolbarView.OnToolbarClick {
    public final LockQuestionActivity activity;

    public LockQuestionToolbarListener(LockQuestionActivity activity) {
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
