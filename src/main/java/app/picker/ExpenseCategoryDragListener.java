package app.picker;

import android.view.MotionEvent;
import android.view.View;

import com.manager.money.model.Category;

/**
 * Drag handle of a parent category row: a touch down trims the list to the parents and starts the
 * drag.
 */
public final class ExpenseCategoryDragListener implements View.OnTouchListener {
    public final CategoryAdapter adapter;
    public final Category category;
    public final ExpenseCategoryHolder holder;

    public ExpenseCategoryDragListener(CategoryAdapter adapter, Category category, ExpenseCategoryHolder holder) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.itemTouchHelper != null) {
            CategoryAdapter.prepareForDrag(adapter, holder);
            adapter.itemTouchHelper.startDrag(holder);
        }
        return false;
    }
}
