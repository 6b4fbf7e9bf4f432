/*
 * Handles a tap on one row of `ChooseCategoryAdapter`. It moves the adapter's `selectedPosition`
 * to the tapped row and rebinds the previously selected row so that row's marker clears. It shows
 * this row's marker directly, then passes the category and position to the adapter's listener.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.model.Category;

/**
 * Selection click for one category row. The row's position is read at the tap, since a list
 * update may have moved the row after it was bound.
 */
public final class CategoryChoiceClickListener implements View.OnClickListener {
    public final ChooseCategoryAdapter adapter;
    public final CategoryChoiceHolder holder;

    public CategoryChoiceClickListener(ChooseCategoryAdapter adapter, CategoryChoiceHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // `NO_POSITION` is returned when the row has been removed or a data change is pending;
        // returning early avoids an out-of-range read from `items`.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Category category = (Category) this.adapter.items.get(position);
        ChooseCategoryAdapter adapter = this.adapter;
        int previous = adapter.selectedPosition;
        int current = (adapter.selectedPosition = position);
        // The range check skips -1, meaning no earlier selection, and an old index that no longer
        // fits a list that has shrunk.
        if (previous >= 0 && previous < adapter.items.size()) {
            adapter.notifyItemChanged(previous);
        }
        // Mode 0 shows the `background` view as the marker and other modes show the `check` image.
        // Either view is set directly rather than through a rebind of this row.
        if (this.adapter.mode == 0) {
            this.holder.background.setVisibility(View.VISIBLE);
        } else {
            this.holder.check.setVisibility(View.VISIBLE);
        }
        CategoryItemListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(category, current);
        }
    }
}
