/*
 * Meets the ViewPager.OnPageChangeListener contract with empty bodies. It can be registered
 * wherever a listener is required without reacting to scrolling, page selection or state changes.
 */
package com.manager.money.activity;

import androidx.viewpager.widget.ViewPager;

/** Page change listener that ignores every event. */
public final class QuietPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int position;
    public QuietPageChangeListener(int position) {
        this.position = position;
    }

    private final void dispatchSelected(int i2) {
    }

    private final void dispatchScrollState(int i2) {
    }

    private final void dispatchIdle(int i2) {
    }

    private final void dispatchScrolled(float f2, int i2, int i3) {
    }

    private final void dispatchScrollStart(float f2, int i2, int i3) {
    }

    private final void dispatchScrollEnd(float f2, int i2, int i3) {
    }

    private final void dispatchPageChange(int i2) {
    }

    private final void dispatchPageSettled(int i2) {
    }

    private final void dispatchPageHidden(int i2) {
    }

    /**
     * Scroll state changes such as idle, dragging and settling are dropped.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Scroll offsets arrive many times per swipe and are dropped without any work.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Selecting a page does not call into any activity.
     */
    @Override
    public final void onPageSelected(int position) {
    }
}
