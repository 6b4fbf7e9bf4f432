/*
 * Computes account totals for the current ledger and prepares the account list, or shows a loading
 * dialog when mode is 0. The full path loads accounts and transactions through the repository held
 * by TaggedHolder and replaces the shared MoneyDataManager.accounts list with the loaded accounts.
 * It then computes a running remain value for each account whose status is not -1. The formatted
 * net, asset and liability totals go to SummaryUpdater. The grouped list, with header and footer
 * placeholders, goes to ScreenResultRunnable. Both results reach the activity through
 * runOnUiThread, so the default branch does not itself touch views.
 */
package com.manager.money.activity;

import android.app.Activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Account;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.AdManager;
import app.entity.TaggedHolder;
import summary.SummaryUpdater;

public final class AccountSummaryTask implements Runnable {
    public final int mode;
    public final AccountManagerActivity activity;

    public AccountSummaryTask(AccountManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 only shows the loading dialog. Any other mode value runs the full recomputation.
        switch (mode) {
            case 0: {
                String string = App.instance.getResources().getString(StringIds.global_loading);
                BaseActivity baseActivity = this.activity;
                baseActivity.showLoadingDialog(baseActivity, string);
                return;
            }
            default: {
                Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
                // Both queries pass the current ledger's create time, so a current ledger must be
                // set before this runs.
                List allAccount = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllAccount(currentLedger.getCreateTime());
                List allTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTrans(currentLedger.getCreateTime());
                // Accounts and transactions are sorted by their own natural ordering. The grouping
                // step at the end assumes this order puts every type 0 account before any other
                // type.
                Collections.sort(allAccount);
                Collections.sort(allTrans);
                MoneyDataManager dataManager = MoneyDataManager.getInstance();
                // Clear and addAll happen under the manager's monitor, so other code that locks
                // the same object never sees the list half replaced.
                synchronized (dataManager) {
                    dataManager.accounts.clear();
                    // addAll shares the Account objects, so the setRemain calls below are also
                    // visible through dataManager.accounts.
                    dataManager.accounts.addAll(allAccount);
                }
                // Rows keeps only accounts whose status is not -1. Accounts with status -1 stay in
                // dataManager.accounts but are left out of the totals and of the displayed list.
                ArrayList rows = new ArrayList();
                for (int i = 0; i < allAccount.size(); i++) {
                    Account account = (Account) allAccount.get(i);
                    if (account.getStatus() != -1) {
                        rows.add(account);
                    }
                }
                // Each row's starting value depends on its type: a type 0 account starts from its
                // balance, and any other type starts from its owed amount. For example, a type 0
                // account with balance 100 starts at 100.
                for (int i = 0; i < rows.size(); i++) {
                    Account account = (Account) rows.get(i);
                    if (account.getType() == 0) {
                        account.setRemain(account.getBalance());
                    } else {
                        account.setRemain(account.getOwed());
                    }
                }
                // A transaction is matched to rows by comparing payFrom and payTo with each
                // account's create time. A transaction whose account is filtered out or missing
                // changes nothing.
                for (int i = 0; i < allTrans.size(); i++) {
                    Trans trans = (Trans) allTrans.get(i);
                    int type = trans.getType();
                    long payFrom = trans.getPayFrom();
                    long payTo = trans.getPayTo();
                    double amount = trans.getAmount();
                    // Type 0 lowers a type 0 account and raises any other type. For an amount of
                    // 30, a type 0 account goes from 100 to 70, while another type goes from 50 to
                    // 80.
                    if (type == 0) {
                        for (int j = 0; j < rows.size(); j++) {
                            Account account = (Account) rows.get(j);
                            if (account.getCreateTime() == payFrom) {
                                double remain = account.getRemain();
                                account.setRemain(account.getType() == 0 ? remain - amount : remain + amount);
                                break;
                            }
                        }
                    } else if (type == 1) {
                        for (int j = 0; j < rows.size(); j++) {
                            Account account = (Account) rows.get(j);
                            if (account.getCreateTime() == payFrom) {
                                double remain = account.getRemain();
                                account.setRemain(account.getType() == 0 ? remain + amount : remain - amount);
                                break;
                            }
                        }
                    } else {
                        // Every other transaction type moves money between two rows. The loop does
                        // not break, so if several rows share a create time, the last match is
                        // used.
                        Account from = null;
                        Account to = null;
                        for (int j = 0; j < rows.size(); j++) {
                            Account candidate = (Account) rows.get(j);
                            if (candidate.getCreateTime() == payFrom) {
                                from = candidate;
                            }
                            if (candidate.getCreateTime() == payTo) {
                                to = candidate;
                            }
                        }
                        // Both ends must be found in rows, otherwise the transaction is skipped
                        // entirely. This means a transfer never affects just one side.
                        if (from != null && to != null) {
                            double fromRemain = from.getRemain();
                            // For example, moving 20 from a type 0 account at 100 to a type 1
                            // account at 50 leaves them at 80 and 30.
                            from.setRemain(from.getType() == 0 ? fromRemain - amount : fromRemain + amount);
                            double toRemain = to.getRemain();
                            to.setRemain(to.getType() == 0 ? toRemain + amount : toRemain - amount);
                        }
                    }
                }
                // Both totals start from the same boxed zero. Each addition below produces a new
                // Double, so the two variables do not stay linked.
                Double liabilities = Double.valueOf(0.0d);
                Double assets = liabilities;
                // Rows of type 0 add to assets and all other rows add to liabilities. For example,
                // remains of 80 and 40 (type 0) and 30 (type 1) give assets of 120 and liabilities
                // of 30.
                for (int i = 0; i < rows.size(); i++) {
                    Account account = (Account) rows.get(i);
                    if (account.getType() == 0) {
                        assets = assets + account.getRemain();
                    } else {
                        liabilities = liabilities + account.getRemain();
                    }
                }
                // The net figure is assets minus liabilities, so the example gives 90.
                String net = AdManager.formatMoney(assets - liabilities);
                String assetsText = AdManager.formatMoney(assets);
                String liabilitiesText = AdManager.formatMoney(liabilities);
                // The totals are posted to the UI before the list is built, as a separate
                // runnable.
                this.activity.runOnUiThread(new SummaryUpdater(this.activity, net, assetsText, liabilitiesText));
                Activity hostActivity = this.activity;
                // header and footer placeholders around each account group
                Account assetHeader = new Account();
                // Each placeholder gets a distinct small create time, a list type (1 for a header,
                // 2 for a footer) and the type of the group it surrounds.
                assetHeader.setCreateTime(1L);
                assetHeader.setListType(1);
                assetHeader.setType(0);
                Account assetFooter = new Account();
                assetFooter.setCreateTime(2L);
                assetFooter.setListType(2);
                assetFooter.setType(0);
                Account liabilityHeader = new Account();
                liabilityHeader.setCreateTime(3L);
                liabilityHeader.setListType(1);
                liabilityHeader.setType(1);
                Account liabilityFooter = new Account();
                liabilityFooter.setCreateTime(4L);
                liabilityFooter.setListType(2);
                liabilityFooter.setType(1);
                // The split index defaults to the end of the list. If every row is type 0, the
                // asset footer and liability header are appended after all accounts.
                int size = rows.size();
                int firstLiability = 0;
                // This scans for the first row whose type is not 0. For example, rows [A0, B0, C1]
                // give size 2.
                while (true) {
                    if (firstLiability >= rows.size()) {
                        break;
                    } else if (((Account) rows.get(firstLiability)).getType() != 0) {
                        size = firstLiability;
                        break;
                    } else {
                        firstLiability++;
                    }
                }
                // Both rows go at index size, so assetFooter ends up before liabilityHeader. The
                // result is [header0, type 0 accounts, footer0, header1, other accounts, footer1].
                // With no accounts it is just the four placeholders.
                rows.add(size, liabilityHeader);
                rows.add(size, assetFooter);
                // The header at index 0 is inserted after the two inserts at size, so that size
                // still points at the right position. With [A0, B0, C1] the list becomes [AH, A0,
                // B0, AF, LH, C1] and then gets LF appended.
                rows.add(0, assetHeader);
                rows.add(liabilityFooter);
                hostActivity.runOnUiThread(new ScreenResultRunnable(hostActivity, rows, false, 14));
                return;
            }
        }
    }
}
