/*
 * Limits a ScrollView's height to 70% of the screen height, or to 500dp when the screen height is
 * still 0 after initialization.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.manager.money.App;
import com.manager.money.DimenIds;

import app.dialog.AdManager;

public class MaxHeightScrollView extends ScrollView {

    public final int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (AdManager.screenHeight == 0) {
            AdManager.initScreenSize();
        }
        int temp;
        if (AdManager.screenHeight != 0) {
            temp = (int) (0.7f * AdManager.screenHeight);
        } else {
            temp = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_500dp);
        }

        this.maxHeight = temp;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whenever the cap is positive, the parent's height spec is replaced outright by AT_MOST
        // maxHeight, and the parent's size and mode are not consulted. The 500dp fallback keeps
        // the cap positive.
        super.onMeasure(widthMeasureSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
