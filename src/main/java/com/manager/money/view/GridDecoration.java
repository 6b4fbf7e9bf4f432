/*
 * An item decoration that spaces the cells of a grid by column. Each item's column comes from its
 * adapter position modulo spanCount; every item gets the full spacing on top and none at the
 * bottom. The first column gets no left inset, the last no right inset, and the other sides get
 * half the spacing.
 */
package com.manager.money.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供RecyclerView的GridLayoutManager每个格子的上下左右间距设置
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    //列数
    public final int spanCount;
    //每个格子之间的间隔距离
    public final int spacing;

    public GridDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This can be NO_POSITION (-1) while an item is being removed; -1 % spanCount is -1, which
        // matches neither edge test and gets the middle insets.
        int position = parent.getChildAdapterPosition(view);
        //所在的列
        int column = position % spanCount;
        //所在的行
        int row = position / spanCount;

        //设置上下左右的间隔
        outRect.top = spacing;
        // E.g. spanCount 3, spacing 20: column 0 gets left 0 / right 10, column 1 gets 10 / 10,
        // column 2 gets 10 / 0. With spanCount 1 every item takes this branch.
        if (column == 0) {
            //第一列
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (column == spanCount - 1) {
            //最后一列
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            //中间
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        // Each row, the first one included, gets spacing above and none below.
        outRect.bottom = 0;
    }
}
