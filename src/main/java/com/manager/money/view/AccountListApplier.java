/*
 * Runs on the UI thread with the results the account loader built off-thread. It swaps in the
 * second-level items, closes the dialog when no live account exists, and refreshes both adapters
 * with the selected account.
 */
package com.manager.money.view;

import com.manager.money.model.Account;

import java.util.ArrayList;

/**
 * Applies the background load on the UI thread, where l2Items takes the loaded group.
 */
class AccountListApplier implements Runnable {
   public final Account selected;
   public final boolean hasAccounts;
   public final AccountListLoader owner;
   public final ArrayList<Account> items;

   public AccountListApplier(AccountListLoader owner, boolean hasAccounts, Account selected, ArrayList<Account> items) {
      this.owner = owner;
      this.hasAccounts = hasAccounts;
      this.selected = selected;
      this.items = items;
   }

   @Override
   public void run() {
      this.owner.dialog.l2Items.clear();
      this.owner.dialog.l2Items.addAll(this.items);
      // hasAccounts is false only when the account list is empty or every account has status -1.
      // The adapters below are still updated after the dismiss.
      if (!this.hasAccounts) {
         this.owner.dialog.dismiss();
      }

      if (this.owner.dialog.l1Adapter != null) {
         this.owner.dialog.l1Adapter.selectedAccount = this.selected;
         this.owner.dialog.l1Adapter.setItems(this.owner.dialog.l1Items);
      }

      if (this.owner.dialog.l2Adapter != null) {
         this.owner.dialog.l2Adapter.selectedAccount = this.selected;
         this.owner.dialog.l2Adapter.setItems(this.owner.dialog.l2Items);
      }
   }
}
