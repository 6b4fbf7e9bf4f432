/*
 * ViewPager that moves to the next page every 2 seconds through an AutoPollTask that reposts
 * itself. start arms the timer and stop pauses it, and touch-down pauses paging while release or
 * cancel restarts it once start has been called. The delay restarts in full after each release.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoRollViewPager extends ViewPager {
    public boolean autoRolling;
    /**
     * stop does not clear rollStarted, so after the first start every touch release restarts
     * paging.
     */
    public boolean rollStarted;
    public final AutoPollTask pollTask = new AutoPollTask(this);

    public AutoRollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoRolling) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (rollStarted) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void start() {
        // Clears any pending task so only one two-second chain runs.
        if (autoRolling) {
            stop();
        }
        rollStarted = true;
        autoRolling = true;

        postDelayed(pollTask, 2000);
    }

    public void stop() {
        autoRolling = false;
        removeCallbacks(pollTask);
    }

    public static class AutoPollTask implements Runnable {

        /**
         * Weak reference, so a queued task does not keep a discarded pager alive; a collected
         * pager ends the chain.
         */
        public final WeakReference pagerRef;

        public AutoPollTask(AutoRollViewPager pager) {
            pagerRef = new WeakReference(pager);
        }

        @Override
        public void run() {
            AutoRollViewPager pager = (AutoRollViewPager) pagerRef.get();
            if ((pager != null) && (pager.autoRolling && pager.rollStarted)) {
                int currentItem = pager.getCurrentItem();
                // Jumps to item 0 without animation when the index is negative or has reached
                // Integer.MAX_VALUE - 1, so currentItem + 1 cannot overflow; otherwise it slides
                // to the next item, for example from 5 to 6 with animation.
                if(currentItem < 0 || currentItem >= Integer.MAX_VALUE-1) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(currentItem+1, true);
                }
                pager.postDelayed(pager.pollTask, 2000);
            }
        }
    }
}
