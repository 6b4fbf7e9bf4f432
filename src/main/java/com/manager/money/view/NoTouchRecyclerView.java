/*
 * A RecyclerView that returns false from onTouchEvent, so it never handles touches itself, such as
 * drag scrolling, while its child views still receive touches through normal dispatch.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
