/*
 * Handler for the account dialog's settings action: it opens the account manager screen from the
 * activity that hosts the dialog.
 */
package com.manager.money.view;

import com.manager.money.activity.AccountManagerActivity;

class AccountSettingsAction implements CustomDialog.OnAction1ClickListener {
   public final ChooseAccountDialog dialog;

   public AccountSettingsAction(ChooseAccountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onAction1Clicked(CustomDialog d) {
      AccountManagerActivity.launchActivity(this.dialog.getActivity());
   }
}
