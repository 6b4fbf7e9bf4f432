/*
 * Toolbar handler for InputActivity: back posts bus event 209 before finishing the activity, and
 * the right button does nothing.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.view.ToolbarView;

public final class InputToolbarListener implements ToolbarView.OnToolbarClick {
    public final InputActivity activity;

    public InputToolbarListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClicked(View view) {
        events.BusEvent.post(209, null, null);
        activity.finish();
    }

    @Override
    public final void onRightClicked(View view) {
    }
}
