/*
 * Opens the category dialog for the captured category when its row is clicked, using the routes
 * held by the adapter's OrderChangeListener. Without that listener the click is ignored.
 */
package app.picker;

import android.view.View;

import com.manager.money.fragment.CategoryFragment;
import com.manager.money.model.Category;

import util.OrderChangeListener;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;

    public final Category category;

    public CategoryClickListener(CategoryAdapter widgetAdapter, Category category, int position) {
        this.adapter = widgetAdapter;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Read on each click, so whichever listener the adapter holds at that moment decides
        // whether the dialog opens.
        OrderChangeListener orderChangeListener = adapter.orderChangeListener;
        if (orderChangeListener != null) {
            CategoryFragment.showCategoryDialog(orderChangeListener.routes, category);
        }
    }
}
