/*
 * Runs on a background executor to prepare the account picker's contents. It reads the dialog's
 * transaction and pay type, finds the account in use and gathers that account's group. It then
 * hands everything to AccountListApplier on the activity's UI thread.
 */
package com.manager.money.view;

import com.manager.money.MoneyDataManager;
import com.manager.money.model.Account;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Background load. Finds the transaction's current account and collects that account's group for
 * l2Items, which only the UI thread changes.
 */
class AccountListLoader implements Runnable {
   public final ChooseAccountDialog dialog;

   public AccountListLoader(ChooseAccountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void run() {
      ArrayList<Account> items = new ArrayList<Account>();
      ArrayList accounts = MoneyDataManager.getInstance().getAccounts();
      // Stays 0 when no transaction is set. payType 0 takes the pay-from account; any other value
      // takes the pay-to account.
      long accountId = 0L;
      if (this.dialog.trans != null) {
         if (this.dialog.payType == 0) {
            accountId = this.dialog.trans.getPayFrom();
         } else {
            accountId = this.dialog.trans.getPayTo();
         }
      }

      int index = 0;
      Account notFound = null;

      // account the transaction currently uses, if any
      Account selected;
      // Linear search by creation time. When nothing matches, selected ends up null.
      search: {
         while(true) {
            if (index < accounts.size()) {
               if (((Account)accounts.get(index)).getCreateTime() != accountId) {
                  ++index;
                  continue;
               }

               selected = (Account)accounts.get(index);
               break search;
            }

            selected = notFound;
            break;
         }
      }

      int type;
      if (selected != null) {
         type = selected.getType();
      } else {
         // With no match, the type-0 group is shown, the same type the dialog gives its first
         // (asset) group.
         type = 0;
      }

      boolean hasAccounts = false;
      Iterator iterator = accounts.iterator();

      while(iterator.hasNext()) {
         Account account = (Account)iterator.next();
         if (account.getType() == type && account.getStatus() != -1) {
            items.add(account);
         }

         // Counted over both types, so one live account of either type keeps the dialog open.
         if (account.getStatus() != -1) {
            hasAccounts = true;
         }
      }

      // If the dialog is no longer attached to an activity, the result is dropped and the lists
      // stay as they were.
      if (this.dialog.getActivity() != null) {
         this.dialog.getActivity().runOnUiThread(new AccountListApplier(this, hasAccounts, selected, items));
      }
   }
}
