/*
 * Shows sync progress as a container stretched to a percentage of the bar's width. Once progress
 * is above 0, a highlight sweeps across the bar without end. A value set before layout is kept and
 * reapplied by a one-shot pre-draw listener once the bar has a width.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

public class SyncViewBar extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public static final int PROGRESS_MAX = 100;

    public final FrameLayout progressContainer;
    public final View highlightView;
    public final TranslateAnimation highlightAnimation;
    public int mProgress = 0;

    public SyncViewBar(Context context) {
        this(context, null);
    }

    public SyncViewBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyncViewBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Forced left-to-right so the fill's layout is not mirrored in right-to-left locales.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        LayoutInflater.from(context).inflate(LayoutResources.layout_sync_progress_bar, this, true);
        progressContainer = findViewById(ViewIds.fl_progress);
        highlightView = findViewById(ViewIds.v_progress_highlight);
        // Moves the highlight horizontally from 2.5 of its own widths left of its place to one
        // width right of it, with no vertical motion. Each pass takes 1500 ms and restarts without
        // end.
        highlightAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -2.5f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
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
            int progress = mProgress;
            // Reset so that setProgress applies the width now that the view has been laid out
            mProgress = 0;
            setProgress(progress);
        }
        // One-shot: later updates go through setProgress directly.
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    /**
     * A repeated value does nothing. The container width is the bar width * progress / 100, so a
     * 400 px bar at 60 gives 240 px. The params are changed in place, so requestLayout is needed
     * for the new width to take effect. While the bar has no width, only mProgress is stored. The
     * highlight starts the first time progress is positive and is not stopped here.
     */
    public void setProgress(int progress) {
        if (mProgress == progress) {
            return;
        }
        mProgress = progress;

        if (getWidth() > 0) {
            View view = progressContainer;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = getWidth() * progress / PROGRESS_MAX;
            view.requestLayout();
        }

        if (progress > 0 && highlightView.getVisibility() != VISIBLE) {
            highlightView.setVisibility(VISIBLE);
            highlightView.startAnimation(highlightAnimation);
        }
    }
}
