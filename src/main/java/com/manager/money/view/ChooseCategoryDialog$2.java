package com.manager.money.view;

import android.view.View;

import com.manager.money.activity.CategoryManagerActivity;

/**
 * Add button: opens the category manager for the current type.
 */
class ChooseCategoryDialog$2 implements View.OnClickListener {
   public final ChooseCategoryDialog dialog;

   public ChooseCategoryDialog$2(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      CategoryManagerActivity.launchActivity(this.dialog.getActivity(), this.dialog.type);
   }
}
