/*
 * Draws a horizontal bar whose inner view is sized to a percentage of the bar's width. A value set
 * before layout is stored, then applied by a one-shot pre-draw listener once the bar has a width.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

import androidx.core.content.ContextCompat;

public class RoundCornersBar extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public static final int PROGRESS_MAX = 100;

    public final View progressBgView;
    /**
     * Last requested value on a 0 to 100 scale; drawnProgress is the value last applied to the
     * inner view's width.
     */
    public int progress = 0;

    public final View progressPrimaryView;
    public int drawnProgress = 0;

    public RoundCornersBar(Context context) {
        this(context, null);
    }

    public RoundCornersBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornersBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(LayoutResources.layout_round_corner_bar, this, true);
        progressBgView = findViewById(ViewIds.progress_line_bg);
        progressPrimaryView = findViewById(ViewIds.progress_primary);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach so that a value set while the width was still 0 is applied before
        // the first draw.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removed here too, so the listener does not stay registered if the bar is detached before
        // its first draw.
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Returns true so the pending draw goes ahead with the new width.
     */
    @Override
    public boolean onPreDraw() {
        setProgress(progress);
        getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    public void setProgressBgColor(int color) {
        progressBgView.setBackgroundColor(color);
    }

    public void setProgressPrimaryColor(int color) {
        progressPrimaryView.setBackgroundColor(color);
    }

    public void setProgressPrimaryColorRes(Context context, int color) {
        progressPrimaryView.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * Resizes the inner view to width * progress / 100, multiplying before dividing to keep
     * integer precision: a 400 px bar at 35 gets 140 px. While the width is 0, only progress is
     * stored and drawnProgress stays behind, so the later call from onPreDraw does the resizing.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == drawnProgress) {
            return;
        }

        if (getWidth() > 0) {
            drawnProgress = progress;
            ViewGroup.LayoutParams params = progressPrimaryView.getLayoutParams();
            params.width = getWidth() * progress / PROGRESS_MAX;
            progressPrimaryView.setLayoutParams(params);
        }
    }
}
