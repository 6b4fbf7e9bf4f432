/*
 * Click handler for the account picker's add button: it opens the account manager screen from the
 * activity that hosts the given dialog.
 */
package com.manager.money.view;

import android.view.View;

import com.manager.money.activity.AccountManagerActivity;

class AccountAddClickListener implements View.OnClickListener {
   public final ChooseAccountDialog dialog;

   public AccountAddClickListener(ChooseAccountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      AccountManagerActivity.launchActivity(this.dialog.getActivity());
   }
}
