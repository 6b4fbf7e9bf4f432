/*
 * Maps each frame's animated fraction linearly onto the range from fromValue to toValue and passes
 * the result to the owner. For example, going from 1 to 0, a fraction of 0.25 sets progress to
 * 0.75.
 */
package com.manager.money.view;

import android.animation.ValueAnimator;


class RippleProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleTransitionView owner;
    public final float fromValue;
    public final float toValue;

    public RippleProgressListener(RippleTransitionView owner, float fromValue, float toValue) {
        this.owner = owner;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        owner.setProgress((toValue - fromValue) * progress + fromValue);
    }
}
