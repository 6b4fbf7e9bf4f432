/*
 * Runs on the UI thread with what CategoryListLoader built. It replaces the second-level items,
 * then either closes the dialog or pushes both lists, with the positions the loader chose, to the
 * adapters.
 */
package com.manager.money.view;

import java.util.ArrayList;

/**
 * Applies the background load on the UI thread, where l2Items takes the loaded group.
 */
class CategoryListApplier implements Runnable {
   public final ArrayList categories;
   public final CategoryListLoader owner;
   public final ArrayList items;

   public CategoryListApplier(CategoryListLoader owner, ArrayList categories, ArrayList items) {
      this.owner = owner;
      this.categories = categories;
      this.items = items;
   }

   @Override
   public void run() {
      this.owner.dialog.l2Items.clear();
      this.owner.dialog.l2Items.addAll(this.items);
      // The first-level list contains the all item whenever showAll is set. It can only be empty
      // with showAll off and no live first-level category, and then the dialog just closes without
      // touching the adapters.
      if (this.categories.size() == 0) {
         this.owner.dialog.dismiss();
      } else {
         if (this.owner.dialog.l1Adapter != null) {
            this.owner.dialog.l1Adapter.setSelection(this.owner.dialog.l1Position, this.owner.dialog.l2Position);
            this.owner.dialog.l1Adapter.submitList(this.categories);
         }

         if (this.owner.dialog.l2Adapter != null) {
            this.owner.dialog.l2Adapter.setSelection(this.owner.dialog.l1Position, this.owner.dialog.l2Position);
            this.owner.dialog.l2Adapter.submitList(this.owner.dialog.l2Items);
         }
      }
   }
}
