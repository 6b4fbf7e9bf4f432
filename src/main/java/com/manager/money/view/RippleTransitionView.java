/*
 * Reveals or hides its content by clipping drawing to a rectangle that grows out of a point at
 * half the width and two fifths of the height. progress runs from 0, where nothing is visible, to
 * 1, where the full view shows. expand and unexpand animate it over 150 ms through
 * RippleProgressListener, while RippleVisibilityListener shows or hides the view around the
 * animation.
 */
package com.manager.money.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.manager.money.App;
import com.manager.money.ColorIds;

import androidx.core.content.ContextCompat;

public class RippleTransitionView extends RelativeLayout {

    public int centerX;
    public int centerY;
    /**
     * Starts at 1 so the view is fully shown before any animation runs.
     */
    public float progress;
    public int viewHeight;
    /**
     * Progress that clipPath was last built from; the path is rebuilt only when progress differs.
     */
    public float lastProgress;
    public final Path clipPath;
    public final RectF clipRect;

    /**
     * Direction of the latest request, read by RippleVisibilityListener when the animation ends.
     */
    public boolean expanded;
    public ValueAnimator animator;

    public RippleTransitionView(Context context) {
        this(context, null);
    }

    public RippleTransitionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progress = 1;
        // Falls back to a translucent black backdrop only when no background was set from
        // attributes.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(App.instance, ColorIds.black_70alpha));
        }
        clipPath = new Path();
        clipRect = new RectF(0f, 0f, 0f, 0f);
        clipPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setCenterXY(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void updateRoundShowRadius(int roundShowRadius) {
        postInvalidate();
    }

    public void setCornerRadius(int cornerRadius) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        setCenterXY(getMeasuredWidth() / 2, viewHeight / 5 * 2);
        // NaN never equals any value, so the next draw rebuilds the clip path for the new size.
        lastProgress = Float.NaN;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing happens in draw(Canvas)
    }

    @Override
    public void draw(Canvas canvas) {
        int restoreToCount = canvas.save();
        if (progress != lastProgress) {
            lastProgress = progress;
            // Example: a 1000 by 500 view has its center at 500, 200. At progress 0.5 the clip
            // spans 250 to 750 across and 100 to 350 down, and at 1 it covers the whole view.
            clipRect.left = centerX - centerX * progress;
            clipRect.right = centerX + centerX * progress;
            clipRect.top = centerY - centerY * progress;
            clipRect.bottom = centerY + (viewHeight - centerY) * progress;
            clipPath.reset();
            clipPath.addRect(clipRect, Path.Direction.CW);
        }
        // The save and restore around this step keep the clip from affecting anything drawn after
        // this view.
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(restoreToCount);
    }

    public void expand() {
        animateRipple(0, 1, true);
    }

    public void unexpand() {
        animateRipple(1, 0, false);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * A running animation is reversed only when the direction changes, so a repeated call in the
     * same direction is ignored. Otherwise a new animation starts, unless the view is hidden and
     * the request is to collapse it.
     */
    public final void animateRipple(float from, float to, boolean expand) {
        if (animator != null && animator.isRunning()) {
            if (expanded != expand) {
                animator.reverse();
                expanded = expand;
            }
        } else {
            this.expanded = expand;
            if (getVisibility() == VISIBLE || expanded) {
                animator = ValueAnimator.ofFloat(from, to).setDuration(150L);
                animator.addUpdateListener(new RippleProgressListener(this, from, to));
                animator.addListener(new RippleVisibilityListener(this));
                animator.start();
            }
        }
    }
}
