/*
 * Dismisses the input screen's guide: it records in user preferences that the guide was shown,
 * then hides guideGroup.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.App;

public final class AdCloseListener implements View.OnClickListener {
    public final InputActivity activity;

    public AdCloseListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        App.instance.userPrefs.setInputGuideShowed(true);
        activity.guideGroup.setVisibility(View.GONE);
    }
}
