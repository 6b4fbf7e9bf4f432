/*
 * Callback receiving the tapped category and its adapter position after
 * `CategoryChoiceClickListener` has updated the selection.
 */
package app.picker;

import com.manager.money.model.Category;

public interface CategoryItemListener {

    void onItemClick(Category category, int position);
}
