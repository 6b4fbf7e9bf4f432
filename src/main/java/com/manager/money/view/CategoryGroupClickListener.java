/*
 * Handles a tap on a first-level category. It rebuilds the second-level list from the dialog
 * type's categories that share the tapped row's first-level position, then submits that list to
 * the second adapter.
 */
package com.manager.money.view;

import app.picker.CategoryItemListener;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Category;

import java.util.List;

class CategoryGroupClickListener implements CategoryItemListener {
   public final ChooseCategoryDialog dialog;

   public CategoryGroupClickListener(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(Category category, int p) {
      this.dialog.l2Items.clear();
      List<Category> categories;
      // Type 0 reads the primary categories and any other type reads the secondary ones, the same
      // choice the loader makes.
      if (this.dialog.type == 0) {
         categories = MoneyDataManager.getInstance().getPrimaryCategories();
      } else {
         categories = MoneyDataManager.getInstance().getSecondaryCategories();
      }

      // show the non-deleted children of the clicked first-level category
      for(Category item : categories) {
         if (item.getPositionL1() == category.getPositionL1()) {
            if (item.getStatus() != -1) {
               this.dialog.l2Items.add(item);
            }
         }
      }

      // The pseudo all item carries first-level position -1. Tapping it therefore appends that
      // item after any live categories that share position -1.
      if (category.getPositionL1() == -1) {
         this.dialog.l2Items.add(this.dialog.allItem);
      }

      if (this.dialog.l2Adapter != null) {
         this.dialog.l2Adapter.submitList(this.dialog.l2Items);
      }
   }
}
