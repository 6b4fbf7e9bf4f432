package com.manager.money.view;

import com.manager.money.model.Account;

/**
 * Applies the background load on the UI thread.
 */
class AccountListApplier implements Runnable {
   public final Account selected;
   public final boolean hasAccounts;
   public final AccountListLoader owner;

   public AccountListApplier(AccountListLoader owner, boolean hasAccounts, Account selected) {
      this.owner = owner;
      this.hasAccounts = hasAccounts;
      this.selected = selected;
   }

   @Override
   public void run() {
      // Dismisses when no account has a status other than -1. The adapters are still filled
      // afterwards because there is no return here.
      if (!this.hasAccounts) {
         this.owner.dialog.dismiss();
      }

      if (this.owner.dialog.l1Adapter != null) {
         // Both lists get the same selection. It is null when the transaction has no matching
         // account.
         this.owner.dialog.l1Adapter.selectedAccount = this.selected;
         this.owner.dialog.l1Adapter.setItems(this.owner.dialog.l1Items);
      }

      if (this.owner.dialog.l2Adapter != null) {
         this.owner.dialog.l2Adapter.selectedAccount = this.selected;
         this.owner.dialog.l2Adapter.setItems(this.owner.dialog.l2Items);
      }
   }
}
