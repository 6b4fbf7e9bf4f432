package com.manager.money.view;

import com.manager.money.activity.CategoryManagerActivity;

/**
 * Settings action: opens the category manager for the current type.
 */
class ChooseCategoryDialog$1 implements CustomDialog.OnAction1ClickListener {
   public final ChooseCategoryDialog dialog;

   public ChooseCategoryDialog$1(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onAction1Clicked(CustomDialog d) {
      CategoryManagerActivity.launchActivity(this.dialog.getActivity(), this.dialog.type);
   }
}
