/*
 * Copies a category picked in the chooser dialog into the input fragment's transaction, then
 * redraws the category view.
 */
package app.report;

import com.manager.money.fragment.InputFragment;
import com.manager.money.model.Category;
import com.manager.money.view.ChooseCategoryDialog;

public final class ChooseCategoryListener implements ChooseCategoryDialog.OnActionListener {

    public final InputFragment fragment;

    public ChooseCategoryListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
	public final void onChoosed(Category category) {
        InputFragment inputFragment = fragment;
        // The category's creation time is what the transaction stores as its category reference,
        // next to copies of its name, icon and icon type.
        inputFragment.trans.setCategory(category.getCreateTime());
        inputFragment.trans.setCategoryName(category.getName());
        inputFragment.trans.setCategoryIcon(category.getIcon());
        inputFragment.trans.setCategoryIconType(category.getIconType());
        // Runs after all four fields are set, so the view reads the complete new category.
        inputFragment.updateCategoryView();
	}
}
