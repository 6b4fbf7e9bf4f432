package com.manager.money.activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.MoneyDataManager;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import app.entity.TaggedHolder;
import app.dialog.AdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type 0 reloads the budget. Other types rebuild the shown budget's transactions, expense and
 * display fields, then post the list to the UI thread.
 */
public final class BudgetDetailTask implements Runnable {

    public final int type;
    public final BudgetDetailActivity activity;

    public BudgetDetailTask(BudgetDetailActivity budgetDetailActivity, int i) {
        this.type = i;
        this.activity = budgetDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BudgetDetailActivity budgetDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                budgetDetailActivity.loadBudget();
                return;
            default:
                Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
                List<Trans> allTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTrans(currentLedger.getCreateTime());
                List<Category> secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                List<Category> primaryCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                Collections.sort(allTrans);
                ArrayList arrayList = new ArrayList();
                long category = budgetDetailActivity.budget.getCategory();
                long startDate = budgetDetailActivity.budget.getStartDate();
                long endDate = budgetDetailActivity.budget.getEndDate();
                int source = budgetDetailActivity.budget.getSource();
                // Both expense and list are reset, so a repeated run rebuilds the budget instead
                // of appending to it.
                budgetDetailActivity.budget.setExpense(0.0);
                budgetDetailActivity.budget.getList().clear();
                // For source 0 the variable now holds the primary categories, and the loop below
                // matches against them.
                if (source == 0) {
                    secondaryCategories = primaryCategories;
                }
                int i2 = 0;
                while (true) {
                    if (i2 >= secondaryCategories.size()) {
                        break;
                    }
                    Category category2 = secondaryCategories.get(i2);
                    if (category2.getCreateTime() == category) {
                        budgetDetailActivity.budget.setCategoryName(category2.getName());
                        budgetDetailActivity.budget.setCategoryIcon(category2.getIcon());
                        budgetDetailActivity.budget.setCategoryIconType(category2.getIconType());
                        arrayList.clear();
                        // A top-level category matches itself plus every child whose level1Id
                        // points at it, so parent 100 with children 101 and 102 gives [100, 101,
                        // 102].
                        if (category2.getLevel1Id() == category2.getCreateTime()) {
                            for (int i3 = 0; i3 < secondaryCategories.size(); i3++) {
                                Category category3 = secondaryCategories.get(i3);
                                if (category3.getLevel1Id() == category2.getCreateTime()) {
                                    arrayList.add(Long.valueOf(category3.getCreateTime()));
                                }
                            }
                        } else {
                            // A child category matches only its own id.
                            arrayList.add(Long.valueOf(category2.getCreateTime()));
                        }
                        break;
                    } else {
                        i2++;
                    }
                }
                // When category is not -1 and no category matched, arrayList is empty and no
                // transaction is added.
                for (int i4 = 0; i4 < allTrans.size(); i4++) {
                    Trans trans = allTrans.get(i4);
                    if (trans.getType() == source) {
                        long createDate = trans.getCreateDate();
                        // Both date bounds are inclusive.
                        if (createDate >= startDate && createDate <= endDate) {
                            if (category == -1) {
                                budgetDetailActivity.budget.getList().add(trans);
                                budgetDetailActivity.budget.setExpense(trans.getAmount() + budgetDetailActivity.budget.getExpense());
                            } else {
                                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                                    if (trans.getCategory() == ((Long) arrayList.get(i5)).longValue()) {
                                        budgetDetailActivity.budget.getList().add(trans);
                                        budgetDetailActivity.budget.setExpense(trans.getAmount() + budgetDetailActivity.budget.getExpense());
                                    }
                                }
                            }
                        }
                    }
                }
                List<Trans> list = budgetDetailActivity.budget.getList();
                ArrayList accounts = MoneyDataManager.getInstance().getAccounts();
                ArrayList primaryCategories2 = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList secondaryCategories2 = MoneyDataManager.getInstance().getSecondaryCategories();
                // trans2 is the first transaction of the current day and carries that day's
                // running total. Same-day transactions must be adjacent, so the order from the
                // sort matters.
                Trans trans2 = null;
                for (int i6 = 0; i6 < list.size(); i6++) {
                    Trans trans3 = list.get(i6);
                    // The first transaction of each day is flagged as the day's header.
                    if (trans2 == null || !AdManager.sameDay(trans3.getCreateDate(), trans2.getCreateDate())) {
                        trans3.setHasValue(true);
                        trans2 = trans3;
                    }
                    double amount = trans3.getAmount();
                    double total = trans2.getTotal();
                    // Type 0 subtracts and type 1 adds, so expenses of 5 and 3 on one day lower
                    // the header's total by 8. Other types leave the total unchanged.
                    if (trans3.getType() == 0) {
                        trans2.setTotal(total - amount);
                    } else if (trans3.getType() == 1) {
                        trans2.setTotal(total + amount);
                    }
                    // Type 0 takes its category name from the primary list and type 1 from the
                    // secondary list. Other types get none.
                    if (trans3.getType() == 0) {
                        for (int i7 = 0; i7 < primaryCategories2.size(); i7++) {
                            Category category4 = (Category) primaryCategories2.get(i7);
                            if (trans3.getCategory() == category4.getCreateTime()) {
                                trans3.setCategoryName(category4.getName());
                                trans3.setCategoryIcon(category4.getIcon());
                                trans3.setCategoryIconType(category4.getIconType());
                                break;
                            }
                        }
                    } else if (trans3.getType() == 1) {
                        for (int i8 = 0; i8 < secondaryCategories2.size(); i8++) {
                            Category category5 = (Category) secondaryCategories2.get(i8);
                            if (trans3.getCategory() == category5.getCreateTime()) {
                                trans3.setCategoryName(category5.getName());
                                trans3.setCategoryIcon(category5.getIcon());
                                trans3.setCategoryIconType(category5.getIconType());
                                break;
                            }
                        }
                    }
                    // Only transfers need the target account resolved
                    boolean z = trans3.getType() != 2;
                    // z2 is set once the pay-from account is found. The loop stops as soon as both
                    // accounts are resolved, or after all accounts if one has no match.
                    boolean z2 = false;
                    for (int i9 = 0; i9 < accounts.size(); i9++) {
                        Account account = (Account) accounts.get(i9);
                        if (!z2 && trans3.getPayFrom() == account.getCreateTime()) {
                            trans3.setPayFromName(account.getName());
                            trans3.setPayFromIcon(account.getIcon());
                            trans3.setPayFromIconType(account.getIconType());
                            z2 = true;
                        }
                        if (!z && trans3.getPayTo() == account.getCreateTime()) {
                            trans3.setPayToName(account.getName());
                            trans3.setPayToIcon(account.getIcon());
                            trans3.setPayToIconType(account.getIconType());
                            z = true;
                        }
                        if (z2 && z) {
                            break;
                        }
                    }
                }
                // Posts the budget's own list object, now decorated for display.
                budgetDetailActivity.runOnUiThread(new ScreenResultRunnable(this, list, false, 16));
                return;
        }
    }
}
