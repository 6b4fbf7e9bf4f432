package com.manager.money.activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import app.entity.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type 0 shows the loading dialog. Any other type rebuilds archived budgets (status 1) of the
 * current ledger and posts them to the UI thread.
 */
public final class BudgetArchiveTask implements Runnable {

    public final int type;
    public final BudgetArchiveActivity activity;

    public BudgetArchiveTask(BudgetArchiveActivity budgetArchiveActivity, int i) {
        this.type = i;
        this.activity = budgetArchiveActivity;
    }

    @Override
    public final void run() {
        BudgetArchiveActivity budgetArchiveActivity = this.activity;
        switch (this.type) {
            case 0:
                budgetArchiveActivity.showLoadingDialog(budgetArchiveActivity, App.instance.getResources().getString(StringIds.global_loading));
                return;
            default:
                Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
                final List<Budget> allBudgetByStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllBudgetByStatus(currentLedger.getCreateTime(), 1);
                Ledger currentLedger2 = MoneyDataManager.getInstance().getCurrentLedger();
                List<Trans> allTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTrans(currentLedger2.getCreateTime());
                List<Category> secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                List<Category> primaryCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                // Sorted once, so each budget's transaction list follows the natural order of
                // Trans.
                Collections.sort(allTrans);
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < allBudgetByStatus.size(); i2++) {
                    Budget budget = allBudgetByStatus.get(i2);
                    arrayList.clear();
                    long category = budget.getCategory();
                    long startDate = budget.getStartDate();
                    long endDate = budget.getEndDate();
                    int source = budget.getSource();
                    // Expense restarts at zero and is rebuilt only from the matching transactions
                    // below.
                    budget.setExpense(0.0);
                    if (category != -1) {
                        // Budgets with source 0 are matched against primary categories, and all
                        // others against secondary ones.
                        List<Category> list = source == 0 ? primaryCategories : secondaryCategories;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= list.size()) {
                                break;
                            }
                            Category category2 = list.get(i3);
                            if (category2.getCreateTime() == category) {
                                budget.setCategoryName(category2.getName());
                                budget.setCategoryIcon(category2.getIcon());
                                budget.setCategoryIconType(category2.getIconType());
                                // arrayList holds the category ids this budget counts. It is
                                // shared across budgets, so it is emptied before being refilled.
                                arrayList.clear();
                                // A category whose level1Id equals its own createTime is top
                                // level. Its budget covers itself and every child pointing at it,
                                // so parent 100 with children 101 and 102 gives [100, 101, 102].
                                if (category2.getLevel1Id() == category2.getCreateTime()) {
                                    for (int i4 = 0; i4 < list.size(); i4++) {
                                        Category category3 = list.get(i4);
                                        if (category3.getLevel1Id() == category2.getCreateTime()) {
                                            arrayList.add(Long.valueOf(category3.getCreateTime()));
                                        }
                                    }
                                } else {
                                    // A child category's budget counts only its own transactions.
                                    arrayList.add(Long.valueOf(category2.getCreateTime()));
                                }
                                break;
                            } else {
                                i3++;
                            }
                        }
                    } else if (source == 0) {
                        budget.setCategoryName(App.instance.getResources().getString(StringIds.category_all_expense));
                        budget.setCategoryIcon("res_all_ex");
                        budget.setCategoryIconType(0);
                    } else {
                        budget.setCategoryName(App.instance.getResources().getString(StringIds.category_all_income));
                        budget.setCategoryIcon("res_all_in");
                        budget.setCategoryIconType(0);
                    }
                    for (int i5 = 0; i5 < allTrans.size(); i5++) {
                        Trans trans = allTrans.get(i5);
                        if (trans.getType() == source) {
                            long createDate = trans.getCreateDate();
                            // Both date bounds are inclusive.
                            if (createDate >= startDate && createDate <= endDate) {
                                // With category -1, every transaction of the budget's type inside
                                // the range counts.
                                if (category == -1) {
                                    budget.getList().add(trans);
                                    budget.setExpense(trans.getAmount() + budget.getExpense());
                                } else {
                                    for (int i6 = 0; i6 < arrayList.size(); i6++) {
                                        if (trans.getCategory() == ((Long) arrayList.get(i6)).longValue()) {
                                            budget.getList().add(trans);
                                            budget.setExpense(trans.getAmount() + budget.getExpense());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Posts every archived budget, including those with no matching transactions,
                // whose expense stays 0.
                budgetArchiveActivity.runOnUiThread(new ScreenResultRunnable(this, allBudgetByStatus, false, 15));
                return;
        }
    }
}
