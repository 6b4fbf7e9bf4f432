/*
 * Keeps the ripple view visible while its clip animates. At the end it leaves the view visible if
 * the latest request was to expand, or gone if it was to collapse. Reading expanded only at the
 * end means a reversed animation settles on the newest direction.
 */
package com.manager.money.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RippleVisibilityListener extends AnimatorListenerAdapter {
    public final RippleTransitionView owner;

    public RippleVisibilityListener(RippleTransitionView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.expanded) {
            owner.setVisibility(View.VISIBLE);
        } else {
            owner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.setVisibility(View.VISIBLE);
    }
}
