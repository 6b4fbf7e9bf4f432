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

/**
 * Mode 0 shows the loading dialog and touches UI. Any other mode reads the repository, computes
 * each account's remaining amount and the totals, then posts the results to the UI thread.
 */
public final class AccountSummaryTask implements Runnable {
    public final int mode;
    public final AccountManagerActivity activity;

    public AccountSummaryTask(AccountManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String string = App.instance.getResources().getString(StringIds.global_loading);
                BaseActivity baseActivity = this.activity;
                baseActivity.showLoadingDialog(baseActivity, string);
                return;
            }
            default: {
                Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
                List allAccount = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllAccount(currentLedger.getCreateTime());
                List allTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTrans(currentLedger.getCreateTime());
                // Sort order matters: the header placement below assumes every type 0 account
                // comes before the other types.
                Collections.sort(allAccount);
                Collections.sort(allTrans);
                MoneyDataManager dataManager = MoneyDataManager.getInstance();
                synchronized (dataManager) {
                    dataManager.accounts.clear();
                    // addAll shares the Account objects, so the setRemain calls below are also
                    // visible through dataManager.accounts.
                    dataManager.accounts.addAll(allAccount);
                }
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < allAccount.size(); i++) {
                    Account account = (Account) allAccount.get(i);
                    // Accounts with status -1 are left out of the totals and the displayed list.
                    if (account.getStatus() != -1) {
                        arrayList.add(account);
                    }
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    Account account2 = (Account) arrayList.get(i);
                    // Type 0 (asset) accounts start from their balance, others (liabilities) from
                    // what is owed. Example: balance 100 → remain 100; owed 50 → remain 50.
                    if (account2.getType() == 0) {
                        account2.setRemain(account2.getBalance());
                    } else {
                        account2.setRemain(account2.getOwed());
                    }
                }
                for (int i2 = 0; i2 < allTrans.size(); i2++) {
                    Trans trans = (Trans) allTrans.get(i2);
                    int type = trans.getType();
                    long payFrom = trans.getPayFrom();
                    long payTo = trans.getPayTo();
                    double amount = trans.getAmount();
                    // Type 0 reduces an asset and increases a liability. With the example above,
                    // 30 gives 100 → 70 and 50 → 80. Only the first matching payFrom account is
                    // changed.
                    if (type == 0) {
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            Account account3 = (Account) arrayList.get(i3);
                            if (account3.getCreateTime() == payFrom) {
                                double remain = account3.getRemain();
                                account3.setRemain(account3.getType() == 0 ? remain - amount : remain + amount);
                                break;
                            }
                        }
                    } else if (type == 1) {
                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                            Account account4 = (Account) arrayList.get(i4);
                            if (account4.getCreateTime() == payFrom) {
                                double remain2 = account4.getRemain();
                                account4.setRemain(account4.getType() == 0 ? remain2 + amount : remain2 - amount);
                                break;
                            }
                        }
                    } else {
                        Account account5 = null;
                        Account account6 = null;
                        for (int i5 = 0; i5 < arrayList.size(); i5++) {
                            Account account7 = (Account) arrayList.get(i5);
                            if (account7.getCreateTime() == payFrom) {
                                account5 = account7;
                            }
                            if (account7.getCreateTime() == payTo) {
                                account6 = account7;
                            }
                        }
                        if (account5 != null && account6 != null) {
                            double remain3 = account5.getRemain();
                            account5.setRemain(account5.getType() == 0 ? remain3 - amount : remain3 + amount);
                            double remain4 = account6.getRemain();
                            account6.setRemain(account6.getType() == 0 ? remain4 + amount : remain4 - amount);
                        }
                    }
                }
                Double d3 = Double.valueOf(0.0d);
                Double d4 = d3;
                for (int i6 = 0; i6 < arrayList.size(); i6++) {
                    Account account8 = (Account) arrayList.get(i6);
                    if (account8.getType() == 0) {
                        d4 = d4 + account8.getRemain();
                    } else {
                        d3 = d3 + account8.getRemain();
                    }
                }
                // Net is assets minus liabilities, e.g. 80 − 30 = 50.
                String net = AdManager.formatMoney(d4 - d3);
                String assets = AdManager.formatMoney(d4);
                String liabilities = AdManager.formatMoney(d3);
                this.activity.runOnUiThread(new SummaryUpdater(this.activity, net, assets, liabilities));
                Activity hostActivity = this.activity;
                // header and footer placeholders around each account group
                Account account9 = new Account();
                account9.setCreateTime(1L);
                account9.setListType(1);
                account9.setType(0);
                Account account10 = new Account();
                account10.setCreateTime(2L);
                account10.setListType(2);
                account10.setType(0);
                Account account11 = new Account();
                account11.setCreateTime(3L);
                account11.setListType(1);
                account11.setType(1);
                Account account12 = new Account();
                account12.setCreateTime(4L);
                account12.setListType(2);
                account12.setType(1);
                int size = arrayList.size();
                int i7 = 0;
                while (true) {
                    if (i7 >= arrayList.size()) {
                        break;
                    } else if (((Account) arrayList.get(i7)).getType() != 0) {
                        size = i7;
                        break;
                    } else {
                        i7++;
                    }
                }
                // Both rows go at index size, so account10 ends up before account11. The result is
                // [header0, type 0 accounts, footer0, header1, other accounts, footer1]. With no
                // accounts it is just the four placeholders.
                arrayList.add(size, account11);
                arrayList.add(size, account10);
                arrayList.add(0, account9);
                arrayList.add(account12);
                hostActivity.runOnUiThread(new ScreenResultRunnable(hostActivity, arrayList, false, 14));
                return;
            }
        }
    }
}
