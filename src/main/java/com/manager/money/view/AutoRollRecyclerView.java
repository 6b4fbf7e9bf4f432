/*
 * RecyclerView that scrolls itself 2 pixels on each axis every 16 ms while running, driven by an
 * AutoPollTask that reposts itself. start arms it and stop pauses it. A touch-down pauses the
 * scroll, and release or cancel resumes it once start has been called.
 */
package com.manager.money.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class AutoRollRecyclerView extends RecyclerView {
    /**
     * autoScrolling tells whether a tick chain is active. stop does not clear autoStarted, so
     * after the first start every touch release resumes scrolling.
     */
    public boolean autoScrolling;
    public boolean autoStarted;
    public final AutoPollTask pollTask = new AutoPollTask(this);

    public AutoRollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrolling) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (autoStarted) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Cancels any pending tick first so two chains never run at once, which would double the
     * speed.
     */
    public void start() {
        if (autoScrolling) {
            stop();
        }

        autoStarted = true;
        autoScrolling = true;

        postDelayed(pollTask, 16);
    }

    public void stop() {
        autoScrolling = false;
        removeCallbacks(pollTask);
    }


    public static class AutoPollTask implements Runnable {

        /**
         * The weak reference does not keep the view alive while a tick is queued; if the view has
         * been collected, run finds null and the chain ends.
         */
        public final WeakReference viewRef;

        public AutoPollTask(AutoRollRecyclerView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void run() {
            AutoRollRecyclerView view = (AutoRollRecyclerView) viewRef.get();
            if ((view != null) && (view.autoScrolling && view.autoStarted)) {
                // Direction is read from the default locale on every tick; in right-to-left
                // layouts it moves -2 instead of +2 pixels.
                boolean isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                        == View.LAYOUT_DIRECTION_RTL;
                if (isRTL) {
                    view.scrollBy(-2, -2);
                } else {
                    view.scrollBy(2, 2);
                }
                view.postDelayed(view.pollTask, 16);
            }
        }
    }
}
