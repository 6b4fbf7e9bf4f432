/*
 * Caps a RecyclerView's height at the smaller of seven 56dp rows and 70% of the screen height. The
 * cap is computed once in the constructor and then applied on each measure pass.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.DimenIds;

import app.dialog.AdManager;

public class MaxHeightRecyclerView extends RecyclerView {

    public final int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The screen size is initialized lazily. If it is still 0 afterwards, the cap becomes 0
        // and onMeasure leaves the height unlimited.
        if (AdManager.screenHeight == 0) {
            AdManager.initScreenSize();
        }
        int temp = (int) (0.7f * AdManager.screenHeight);

        int defaultHeight = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_56dp);
        // Example: with 56dp at 168 px, seven rows make 1176; on a 2340 px screen, 70% is 1638, so
        // the cap is 1176.
        this.maxHeight = defaultHeight * 7 > temp ? temp : defaultHeight * 7;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap applies on every pass whenever the parent's spec would allow more than it.
        // A cap of 0 never limits.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Unspecified specs, and AT_MOST or EXACTLY sizes larger than the cap, become AT_MOST
        // maxHeight. A smaller size passes through unchanged: an exact 800 stays exact under a
        // 1176 cap.
        if (maxHeight > 0 && (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
