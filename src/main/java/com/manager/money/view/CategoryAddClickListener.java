/*
 * Click handler for the category picker's add button: it opens the category manager screen and
 * passes the dialog's current type along.
 */
package com.manager.money.view;

import android.view.View;

import com.manager.money.activity.CategoryManagerActivity;

class CategoryAddClickListener implements View.OnClickListener {
   public final ChooseCategoryDialog dialog;

   public CategoryAddClickListener(ChooseCategoryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      CategoryManagerActivity.launchActivity(this.dialog.getActivity(), this.dialog.type);
   }
}
