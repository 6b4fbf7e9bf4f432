package util;

import com.manager.money.fragment.CategoryFragment;

/**
 * Order-change listener of a category list: after a drag the adapter hands the reordered list to
 * ScreenResultRunnable tag 23, which saves the positions for the fragment held in routes.
 */
public final class OrderChangeListener {
    public final CategoryFragment routes;

    public OrderChangeListener(CategoryFragment fragment) {
        this.routes = fragment;
    }
}
