/*
 * Displays a horizontal loading-progress bar. setProgress resizes an inflated fill view to
 * progress / PROGRESS_MAX of the bar's width, and starts a repeating sliding highlight while
 * progress is above zero. If progress is set before the bar has a width, a one-time pre-draw
 * listener registered on attach applies it once layout has run. Reaching the maximum schedules a
 * reset to zero that hides the highlight, unless a different value arrives first.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

/**
 * Custom progress bar to be used within WebViews.
 */
public class WebViewBar extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {

    public static final int PROGRESS_MAX = 400;

    public final FrameLayout progressFill;
    public final View highlightView;
    public final TranslateAnimation highlightAnimation;

    public int mProgress = 0;

    public WebViewBar(Context context) {
        this(context, null);
    }

    public WebViewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Left-to-right is forced so the fill grows from the left edge in every locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        LayoutInflater.from(context).inflate(LayoutResources.layout_webview_progress_bar, this, true);
        progressFill = findViewById(ViewIds.fl_progress);
        highlightView = findViewById(ViewIds.v_progress_highlight);

        // X values are fractions of the highlight's own width: it moves from 2.5 widths left of
        // its start to 1 width right, then restarts.
        highlightAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -2.5f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        highlightAnimation.setInterpolator(new LinearInterpolator());
        highlightAnimation.setDuration(1500);
        highlightAnimation.setRepeatMode(Animation.RESTART);
        highlightAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        if (mProgress > 0) {
            // Example: width 1000 with progress 100 gives a fill of 1000 * 100 / 400 = 250px.
            progressFill.getLayoutParams().width = getWidth() * mProgress / PROGRESS_MAX;
            progressFill.requestLayout();
        }
        // The listener removes itself after its first pass, so it runs once per attach.
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    /**
     * Sets the progress of the progress bar.
     *
     * @param progress The progress of the progress bar. Out of 400.
     */
    public void setProgress(int progress) {
        if (mProgress == progress) {
            return;
        } else {
            if (progress == PROGRESS_MAX) {
                // The full bar stays visible for 100 ms; the check inside skips the reset if
                // progress changed in the meantime.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgress == PROGRESS_MAX) {
                            // Setting progress to 0 empties the fill, and does not restart the
                            // highlight, because that only happens for progress above zero.
                            setProgress(0);
                            highlightView.clearAnimation();
                            highlightView.setVisibility(GONE);
                        }
                    }
                }, 100);
            }
        }

        mProgress = progress;

        // With no width yet, only mProgress is stored, and onPreDraw sizes the fill later.
        if (getWidth() > 0) {
            progressFill.getLayoutParams().width = getWidth() * progress / PROGRESS_MAX;
            progressFill.requestLayout();
        }

        // The animation starts only while the highlight is hidden, so repeated updates do not
        // restart it; after the reset hides it, the next positive value starts it again.
        if (progress > 0 && highlightView.getVisibility() != View.VISIBLE) {
            highlightView.setVisibility(View.VISIBLE);
            highlightView.startAnimation(highlightAnimation);
        }
    }
}
