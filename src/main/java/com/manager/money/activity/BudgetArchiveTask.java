/*
 * Recomputes every budget with status 1 in the current ledger for the archive screen. type 0 only
 * shows a loading dialog; any other value loads the budgets, all ledger transactions and both
 * category lists, then for each budget sets its display category and sums the matching
 * transactions into its list and expense. The budgets are handed back to the activity through
 * runOnUiThread in a ScreenResultRunnable, with the fields set here written on the objects the
 * repository returned.
 */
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

public final class BudgetArchiveTask implements Runnable {

    /**
     * 0 selects the loading-dialog job; every other value selects the budget computation.
     */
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
                // The ledger is identified by its createTime, and the second argument 1 is the
                // budget status requested.
                final List<Budget> allBudgetByStatus = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllBudgetByStatus(currentLedger.getCreateTime(), 1);
                Ledger currentLedger2 = MoneyDataManager.getInstance().getCurrentLedger();
                List<Trans> allTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getAllTrans(currentLedger2.getCreateTime());
                List<Category> secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                List<Category> primaryCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                // Sorted with Trans's own ordering, so each budget's list is built in that order.
                Collections.sort(allTrans);
                // Raw list of Long ids reused for every budget; it is cleared at the top of each
                // iteration so ids from one budget never leak into the next.
                ArrayList categoryIds = new ArrayList();
                for (int i = 0; i < allBudgetByStatus.size(); i++) {
                    Budget budget = allBudgetByStatus.get(i);
                    categoryIds.clear();
                    long category = budget.getCategory();
                    long startDate = budget.getStartDate();
                    long endDate = budget.getEndDate();
                    int source = budget.getSource();
                    // Expense restarts at zero and is rebuilt only from the transactions matched
                    // below.
                    budget.setExpense(0.0);
                    // A category of -1 means the budget covers every category of its source, so no
                    // id list is built.
                    if (category != -1) {
                        // Source 0 budgets search primary categories and any other source
                        // secondary ones; the same source decides which transaction type counts.
                        List<Category> list = source == 0 ? primaryCategories : secondaryCategories;
                        int j = 0;
                        while (true) {
                            if (j >= list.size()) {
                                break;
                            }
                            Category budgetCategory = list.get(j);
                            if (budgetCategory.getCreateTime() == category) {
                                budget.setCategoryName(budgetCategory.getName());
                                budget.setCategoryIcon(budgetCategory.getIcon());
                                budget.setCategoryIconType(budgetCategory.getIconType());
                                // categoryIds holds the category ids this budget counts. It is
                                // shared across budgets, so it is emptied before being refilled.
                                categoryIds.clear();
                                // A category whose level1Id equals its own createTime acts as a
                                // parent: every category in the list with that level1Id counts,
                                // itself included, e.g. parent 10 with children 11 and 12 gives
                                // ids 10, 11 and 12.
                                if (budgetCategory.getLevel1Id() == budgetCategory.getCreateTime()) {
                                    for (int k = 0; k < list.size(); k++) {
                                        Category child = list.get(k);
                                        if (child.getLevel1Id() == budgetCategory.getCreateTime()) {
                                            categoryIds.add(Long.valueOf(child.getCreateTime()));
                                        }
                                    }
                                } else {
                                    // Any other category counts only its own id, without children.
                                    categoryIds.add(Long.valueOf(budgetCategory.getCreateTime()));
                                }
                                break;
                            } else {
                                j++;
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
                    // If a specific category was not found, categoryIds stays empty, so the budget
                    // collects nothing and its category name is not set.
                    for (int j = 0; j < allTrans.size(); j++) {
                        Trans trans = allTrans.get(j);
                        if (trans.getType() == source) {
                            long createDate = trans.getCreateDate();
                            // Both ends of the period are inclusive: with startDate 100 and
                            // endDate 200, a transaction dated 200 still counts.
                            if (createDate >= startDate && createDate <= endDate) {
                                if (category == -1) {
                                    budget.getList().add(trans);
                                    budget.setExpense(trans.getAmount() + budget.getExpense());
                                } else {
                                    // E.g. a 25.0 transaction in child 11 of a parent-10 budget
                                    // adds 25.0 to that budget's expense.
                                    for (int k = 0; k < categoryIds.size(); k++) {
                                        if (trans.getCategory() == ((Long) categoryIds.get(k)).longValue()) {
                                            budget.getList().add(trans);
                                            budget.setExpense(trans.getAmount() + budget.getExpense());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // All budgets go back, including those that matched no transaction.
                budgetArchiveActivity.runOnUiThread(new ScreenResultRunnable(this, allBudgetByStatus, false, 15));
                return;
        }
    }
}
