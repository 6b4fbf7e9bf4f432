/*
 * Handles a tap on a second-level account row. It closes the dialog, then reports the tapped
 * account's creation time as its id to the listener, if one is set.
 */
package com.manager.money.view;

import com.manager.money.model.Account;

import app.picker.AccountSelectListener;

class AccountChoiceListener implements AccountSelectListener {
   public final ChooseAccountDialog dialog;

   public AccountChoiceListener(ChooseAccountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(Account account, int p) {
      this.dialog.dismiss();
      if (this.dialog.onActionListener != null) {
         this.dialog.onActionListener.onChoosed(account.getCreateTime());
      }
   }
}
