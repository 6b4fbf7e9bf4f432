package app.picker;

import android.view.View;

import com.manager.money.model.Category;

/**
 * Selection click for one category row, capturing the position and holder from bind time.
 */
public final class CategoryClickListener2 implements View.OnClickListener {
    public final ChooseCategoryAdapter adapter;
    public final int position;
    public final CategoryHolder2 holder;
    public final Category category;

    public CategoryClickListener2(
            ChooseCategoryAdapter adapter, int position, CategoryHolder2 holder, Category category) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        ChooseCategoryAdapter adapter = this.adapter;
        int previous = adapter.selectedPosition;
        // selectedPosition is set before the old row is refreshed, so that row rebinds as
        // unselected. An old value of -1, or one past a shrunken list, is skipped.
        int current = (adapter.selectedPosition = this.position);
        if (previous >= 0 && previous < adapter.items.size()) {
            adapter.notifyItemChanged(previous);
        }
        // The clicked row is not rebound. Its mark is shown directly on the captured holder:
        // choiceBg in mode 0, otherwise checkImage.
        if (this.adapter.mode == 0) {
            this.holder.background.setVisibility(View.VISIBLE);
        } else {
            this.holder.check.setVisibility(View.VISIBLE);
        }
        CategoryItemListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.category, current);
        }
    }
}
