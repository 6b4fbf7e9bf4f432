package com.manager.money.view;

import java.util.ArrayList;

/**
 * Applies the background load on the UI thread.
 */
class CategoryListApplier implements Runnable {
   public final ArrayList categories;
   public final CategoryListLoader owner;

   public CategoryListApplier(CategoryListLoader owner, ArrayList categories) {
      this.owner = owner;
      this.categories = categories;
   }

   @Override
   public void run() {
      // An empty first level dismisses the dialog. With showAll on, the list always holds the
      // "all" item and is never empty.
      if (this.categories.size() == 0) {
         this.owner.dialog.dismiss();
      } else {
         if (this.owner.dialog.l1Adapter != null) {
            // Both adapters get the same position pair so that both levels highlight the same
            // category.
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
