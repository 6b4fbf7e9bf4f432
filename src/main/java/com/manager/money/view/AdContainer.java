/*
 * Frame layout that watches touches heading to its children and, when the finger lifts, lets a
 * listener decide from the first touch-down point whether this container takes the gesture.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {

    /**
     * Gets the touch-down point; returning true makes onInterceptTouchEvent claim the gesture for
     * this container.
     */
    public interface InterceptActionListener{
        boolean onInterceptClick(float x, float y);
    }
    public InterceptActionListener interceptListener;

    public float touchStartX;
    public float touchStartY;
    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Down stores the point. Up passes it with y reduced by the top padding, so y is measured from
     * the content area. Any other action, or a missing listener, returns false and children keep
     * receiving events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            touchStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (interceptListener != null) {
               return interceptListener.onInterceptClick(touchStartX, touchStartY - getPaddingTop());
            }
        }
        return false;
    }

    public void setInterceptActionListener(InterceptActionListener listener) {
        this.interceptListener = listener;
    }
}
