/*
 * Makes a list of reason rows act as one radio group. Each row gets its own listener holding its
 * index, and a click marks only that row and its radio button while clearing all the others.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;

public final class SubsCancelOptionClickListener implements View.OnClickListener {
    public final SubsCancelReasonActivity activity;
    /**
     * views and radios are parallel lists. radios must have at least as many entries as views and
     * hold RadioButtons, or the loop throws.
     */
    public final ArrayList views;
    public final ArrayList radios;
    public final int selectedIndex;

    public SubsCancelOptionClickListener(SubsCancelReasonActivity activity, ArrayList listViews, ArrayList listRadios, int i) {
        this.activity = activity;
        this.views = listViews;
        this.radios = listRadios;
        this.selectedIndex = i;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < views.size(); i++) {
            View parent = (View) this.views.get(i);
            CompoundButton checkBtn = (RadioButton) this.radios.get(i);
            if (i == this.selectedIndex) {
                // The stored reason is 1-based, so index 0 is saved as 1. The submit button
                // becomes enabled on the first pick, and nothing here disables it again.
                this.activity.selectedReason = this.selectedIndex + 1;
                parent.setSelected(true);
                checkBtn.setChecked(true);
                if (this.activity.submitButton != null) {
                    this.activity.submitButton.setEnabled(true);
                }
            } else {
                parent.setSelected(false);
                checkBtn.setChecked(false);
            }
        }
    }
}
