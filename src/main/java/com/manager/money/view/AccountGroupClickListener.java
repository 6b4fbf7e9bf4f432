/*
 * Handles a tap on a first-level group row. It refills the dialog's second-level list with that
 * group's accounts and pushes the list to the second adapter.
 */
package com.manager.money.view;

import app.picker.AccountSelectListener;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Account;

import java.util.ArrayList;

class AccountGroupClickListener implements AccountSelectListener {
   public final ChooseAccountDialog dialog;

   public AccountGroupClickListener(ChooseAccountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(Account account, int p) {
      this.dialog.l2Items.clear();

      // show the non-deleted accounts of the clicked group
      for(Account item : (ArrayList<Account>) MoneyDataManager.getInstance().getAccounts()) {
         // Groups are matched by type. Tapping the asset group (type 0) keeps every type-0 account
         // whose status is not -1.
         if (item.getType() == account.getType() && item.getStatus() != -1) {
            this.dialog.l2Items.add(item);
         }
      }

      if (this.dialog.l2Adapter != null) {
         this.dialog.l2Adapter.setItems(this.dialog.l2Items);
      }
   }
}
