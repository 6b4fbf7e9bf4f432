/*
 * A RecyclerView that shows or hides a separate empty view according to its adapter's item count.
 * setAdapter moves one shared data observer from the old adapter to the new one and syncs at once.
 * Every change callback funnels into onChanged, which makes the empty view visible at zero items
 * and gone otherwise.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView支持添加空视图
 */
public class EmptyViewRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Every range callback routes to onChanged, so any change re-checks the whole count, not just
     * the affected range.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            EmptyViewRecyclerView parent = EmptyViewRecyclerView.this;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                // With no adapter the empty view keeps its current visibility.
                return;
            }
            //判断是否是空数据
            if (adapter.getItemCount() == 0) {
                // The empty view is shown by making it visible; it is never added as a child of
                // this RecyclerView, whose children must all be item views.
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }
    };

    /**
     * Does not sync on its own; visibility updates on the next data change or setAdapter, so this
     * is best called before setAdapter.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching from the old adapter stops its later changes from toggling the empty view.
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // Syncs immediately so the empty view matches the new adapter's count before any change
        // notification.
        adapterDataObserver.onChanged();
    }

    public EmptyViewRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
