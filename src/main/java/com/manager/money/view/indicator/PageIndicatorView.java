/*
 * Draws one circle per page and highlights the circle for the current page of a sibling ViewPager.
 * On attach it scans its parent for the first ViewPager, registers pageListener and syncs the
 * selection. On detach it unregisters the listener and drops the pager, so a later attach searches
 * again. setCount and setSelection share count and selected: the selected index is always reduced
 * modulo count. onMeasure and onDraw both lay out the row from count, radius and padding.
 */
package com.manager.money.view.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.manager.money.ColorIds;
import com.manager.money.StyleableIds;

/**
 * A row of count dots, the selected one in piv_selectedColor. It follows the first ViewPager beside
 * it in its parent: page p selects dot p % count, so a pager that cycles its pages endlessly
 * still maps onto the real count.
 */
public class PageIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of dots; 0 draws nothing and measures to the view's padding alone.
     */
    public int count;
    /**
     * Dot index in 0..count-1, or 0 when count is 0.
     */
    public int selected;
    public int selectedColor;
    public int unselectedColor;
    /**
     * Radius and gap are in pixels; their XML defaults of 3dp and 6dp are converted with the
     * screen density.
     */
    public float radius;
    public float padding;
    public ViewPager viewPager;
    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.PageIndicatorView);
        count = typedArray.getInt(StyleableIds.PageIndicatorView_piv_count, 0);
        selectedColor = typedArray.getColor(StyleableIds.PageIndicatorView_piv_selectedColor, ContextCompat.getColor(context, ColorIds.billing_action_end_color));
        unselectedColor = typedArray.getColor(StyleableIds.PageIndicatorView_piv_unselectedColor, ContextCompat.getColor(context, ColorIds.indicator_normal));
        radius = typedArray.getDimension(StyleableIds.PageIndicatorView_piv_radius, 3 * density);
        padding = typedArray.getDimension(StyleableIds.PageIndicatorView_piv_padding, 6 * density);
        typedArray.recycle();
    }

    /**
     * The pager's current page is applied again because the modulo depends on count. The layout is
     * then requested again because the width grows with count.
     */
    public void setCount(int count) {
        this.count = count;
        if (viewPager != null) {
            setSelection(viewPager.getCurrentItem());
        }
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        // Example: with count 3, pager page 7 selects dot 1. With count 0 the modulo would divide
        // by zero, so it selects 0.
        selected = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Searches only when no pager is held. Siblings are checked in child order and the first
        // ViewPager wins.
        if (viewPager == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ViewPager) {
                    viewPager = (ViewPager) parent.getChildAt(i);
                    viewPager.addOnPageChangeListener(pageListener);
                    setSelection(viewPager.getCurrentItem());
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: count 3, radius 6px and gap 12px give 3*12 + 2*12 = 60px plus horizontal
        // padding; resolveSize then fits that to the parent's limits.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // x is the centre of the first dot. Each step adds one diameter plus the gap, matching the
        // width from onMeasure.
        float x = getPaddingLeft() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, cy, radius, paint);
            x += 2 * radius + padding;
        }
    }
}
