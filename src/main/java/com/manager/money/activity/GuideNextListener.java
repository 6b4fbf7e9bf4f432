package com.manager.money.activity;

import android.view.View;

/**
 * First guide step's next button: shows the second step's bubbles and button, and hides the
 * highlighted form rows, as back does from the first step.
 */
public final class GuideNextListener implements View.OnClickListener {
    public final View[] shown;
    public final View[] hidden;

    public GuideNextListener(View bubble2, View bubble3, View bubble4, View bubble5, View bubble6, View bubble7,
                             View next1, View next2, View amountDiv, View amount, View categoryDiv, View category,
                             View payFromDiv, View payFrom, View dateDiv, View loopDiv, View noteDiv) {
        this.shown = new View[]{bubble5, bubble6, bubble7, next2};
        this.hidden = new View[]{bubble2, bubble3, bubble4, next1, amountDiv, amount, categoryDiv, category,
                payFromDiv, payFrom, dateDiv, loopDiv, noteDiv};
    }

    @Override
    public void onClick(View v) {
        for (View view : shown) {
            view.setVisibility(View.VISIBLE);
        }
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
    }
}
