/*
 * Handles a tap on a second-level category row. It closes the dialog, then passes the tapped
 * Category, possibly the pseudo all item, to the listener if one is set.
 */
package com.manager.money.view;

import app.picker.CategoryItemListener;

import com.manager.money.model.Category;

class CategoryChoiceListener implements CategoryItemListener {
   public final ChooseCategoryDialog dialog;

   public CategoryChoiceListener(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(Category category, int p) {
      this.dialog.dismiss();
      if (this.dialog.onActionListener != null) {
         this.dialog.onActionListener.onChoosed(category);
      }
   }
}
