/*
 * Adds a fixed gap above every RecyclerView item, the first one included, and no space on any
 * other side; a spacing of 16 puts 16 pixels above each row.
 */
package com.manager.money.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public LinearDecoration (int spacing) {

        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = spacing;
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = 0;
    }
}
