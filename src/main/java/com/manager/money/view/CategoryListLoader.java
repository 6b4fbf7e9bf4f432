/*
 * Runs on a background executor to work out what the category picker shows. It locates the
 * dialog's current category and writes that category's first- and second-level positions back to
 * the dialog. It then collects the first-level rows and the selected group and posts them to
 * CategoryListApplier on the UI thread.
 */
package com.manager.money.view;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Background load. It works out the selected positions, the first-level list and the selected
 * group for l2Items, which only the UI thread changes.
 */
class CategoryListLoader implements Runnable {
   public final ChooseCategoryDialog dialog;

   public CategoryListLoader(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void run() {
      // Reset on every load, so an id that matches no category leaves first-level position 0 and
      // second-level position 1.
      this.dialog.l1Position = 0;
      this.dialog.l2Position = 1;
      ArrayList firstLevel = new ArrayList<Category>();
      ArrayList<Category> items = new ArrayList<Category>();
      if (this.dialog.showAll) {
         firstLevel.add(this.dialog.allItem);
      }

      List<Category> categories;
      if (this.dialog.type == 0) {
         categories = MoneyDataManager.getInstance().getPrimaryCategories();
      } else {
         categories = MoneyDataManager.getInstance().getSecondaryCategories();
      }

      long categoryId = this.dialog.categoryId;
      if (categoryId == 0L) {
         categoryId = 0L;
      }

      // -1 is the pseudo all item's creation time. It selects that item: first-level position -1,
      // with the all item as the group's first entry.
      if (categoryId != -1L) {
         int index = 0;
         Category selected = null;

         // select the position of the current category, if it exists
         while(true) {
            if (index < categories.size()) {
               if (((Category)categories.get(index)).getCreateTime() != categoryId) {
                  ++index;
                  continue;
               }

               selected = (Category)categories.get(index);
            }

            if (selected != null) {
               // Example: a category at positions (2, 3) sets l1Position 2 and l2Position 3. The
               // group list then keeps the live categories with first-level position 2.
               this.dialog.l1Position = selected.getPositionL1();
               this.dialog.l2Position = selected.getPositionL2();
               if (this.dialog.l1Position < 0) {
                  this.dialog.l1Position = 0;
               }
            }
            break;
         }
      } else {
         this.dialog.l1Position = -1;
         this.dialog.l2Position = 0;
         items.add(this.dialog.allItem);
      }

      for(Category category : categories) {
         // Rows with second-level position 0 head a group and fill the left list. Rows in the
         // selected group fill the right list, so a group head can appear in both.
         if (category.getPositionL2() == 0 && category.getStatus() != -1) {
            firstLevel.add(category);
         }

         if (category.getPositionL1() == this.dialog.l1Position && category.getStatus() != -1) {
            items.add(category);
         }
      }

      if (this.dialog.getActivity() != null) {
         this.dialog.getActivity().runOnUiThread(new CategoryListApplier(this, firstLevel, items));
      }
   }
}
