/*
 * Inflates a numeric keypad into this FrameLayout and turns taps on its ten digit keys and its
 * delete key into onDigitClicked calls on the registered listener. A long press on the delete key
 * is reported as onAllClear instead. The view is the click listener for all eleven keys, and
 * onClick maps the tapped view's id to a type and a digit. When no listener is set, taps and long
 * presses do nothing.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

public class NumPadView extends FrameLayout implements View.OnClickListener {

    /**
     * Type sent for the digit keys, together with the key's value from 0 to 9.
     */
    public static final int TYPE_DIGIT = 1;

    /**
     * Type sent for the delete key; the digit argument is then always 0.
     */
    public static final int TYPE_DEL = 2;

    public NumPadView(Context context) {
        this(context, null);
    }


    public interface OnNumPadClickListener {

        void onDigitClicked(int type, int digit);

        void onAllClear();
    }

    public OnNumPadClickListener listener = null;

    public NumPadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the keypad layout as its child, so the
        // lookups below search that layout. Every key id must exist in it, because each result is
        // used without a null check.
        View view = LayoutInflater.from(context).inflate(LayoutResources.layout_numpad, this);
        View digit_0 = view.findViewById(ViewIds.digit_0);
        View digit_1 = view.findViewById(ViewIds.digit_1);
        View digit_2 = view.findViewById(ViewIds.digit_2);
        View digit_3 = view.findViewById(ViewIds.digit_3);
        View digit_4 = view.findViewById(ViewIds.digit_4);
        View digit_5 = view.findViewById(ViewIds.digit_5);
        View digit_6 = view.findViewById(ViewIds.digit_6);
        View digit_7 = view.findViewById(ViewIds.digit_7);
        View digit_8 = view.findViewById(ViewIds.digit_8);
        View digit_9 = view.findViewById(ViewIds.digit_9);
        View digit_del = view.findViewById(ViewIds.digit_del);

        digit_0.setOnClickListener(this);
        digit_1.setOnClickListener(this);
        digit_2.setOnClickListener(this);
        digit_3.setOnClickListener(this);
        digit_4.setOnClickListener(this);
        digit_5.setOnClickListener(this);
        digit_6.setOnClickListener(this);
        digit_7.setOnClickListener(this);
        digit_8.setOnClickListener(this);
        digit_9.setOnClickListener(this);
        digit_del.setOnClickListener(this);
        // Returning true consumes the long press, so releasing the key does not also deliver a
        // delete click.
        digit_del.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onAllClear();
                }
                return true;
            }
        });
    }

    public void setOnNumPadClickListener(OnNumPadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        int vid = v.getId();
        // The ids are compared in an if-else chain, and a view whose id matches no key sends
        // nothing.
        if (vid == ViewIds.digit_del) {
            this.listener.onDigitClicked(TYPE_DEL, 0);
        } else if (vid == ViewIds.digit_0) {
            this.listener.onDigitClicked(TYPE_DIGIT, 0);
        } else if (vid == ViewIds.digit_1) {
            this.listener.onDigitClicked(TYPE_DIGIT, 1);
        } else if (vid == ViewIds.digit_2) {
            this.listener.onDigitClicked(TYPE_DIGIT, 2);
        } else if (vid == ViewIds.digit_3) {
            this.listener.onDigitClicked(TYPE_DIGIT, 3);
        } else if (vid == ViewIds.digit_4) {
            this.listener.onDigitClicked(TYPE_DIGIT, 4);
        } else if (vid == ViewIds.digit_5) {
            this.listener.onDigitClicked(TYPE_DIGIT, 5);
        } else if (vid == ViewIds.digit_6) {
            this.listener.onDigitClicked(TYPE_DIGIT, 6);
        } else if (vid == ViewIds.digit_7) {
            this.listener.onDigitClicked(TYPE_DIGIT, 7);
        } else if (vid == ViewIds.digit_8) {
            this.listener.onDigitClicked(TYPE_DIGIT, 8);
        } else if (vid == ViewIds.digit_9) {
            this.listener.onDigitClicked(TYPE_DIGIT, 9);
        }
    }
}
