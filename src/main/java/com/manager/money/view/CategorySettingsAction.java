/*
 * Handler for the category dialog's settings action: it opens the category manager screen for the
 * dialog's current type from its hosting activity.
 */
package com.manager.money.view;

import com.manager.money.activity.CategoryManagerActivity;

class CategorySettingsAction implements CustomDialog.OnAction1ClickListener {
   public final ChooseCategoryDialog dialog;

   public CategorySettingsAction(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onAction1Clicked(CustomDialog d) {
      CategoryManagerActivity.launchActivity(this.dialog.getActivity(), this.dialog.type);
   }
}
