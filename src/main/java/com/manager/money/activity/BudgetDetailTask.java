/*
 * Rebuilds one budget for its detail screen. type 0 asks the activity to load the budget; any
 * other value resets the activity's budget, resolves its category, collects and sums its matching
 * transactions, then decorates each collected transaction with category and account names and
 * marks the first of each day as a header carrying that day's running total. The budget's list is
 * handed back through runOnUiThread in a ScreenResultRunnable. The activity's budget and the Trans
 * objects are changed in place.
 */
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

public final class BudgetDetailTask implements Runnable {

    public final int type;
    /**
     * The activity owns the budget being rebuilt; this task reads and writes activity.budget
     * directly.
     */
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
                // Sorting fixes the order of the budget's list, which the per-day grouping further
                // down depends on.
                Collections.sort(allTrans);
                ArrayList categoryIds = new ArrayList();
                long category = budgetDetailActivity.budget.getCategory();
                long startDate = budgetDetailActivity.budget.getStartDate();
                long endDate = budgetDetailActivity.budget.getEndDate();
                int source = budgetDetailActivity.budget.getSource();
                // Expense and list are reset first, so running the task again rebuilds them
                // instead of adding to the previous result.
                budgetDetailActivity.budget.setExpense(0.0);
                budgetDetailActivity.budget.getList().clear();
                // From here secondaryCategories holds the list matching the source: primary for
                // source 0, secondary otherwise.
                if (source == 0) {
                    secondaryCategories = primaryCategories;
                }
                // Linear search by createTime; the first match sets the display fields and fills
                // categoryIds, then the loop stops.
                int i2 = 0;
                while (true) {
                    if (i2 >= secondaryCategories.size()) {
                        break;
                    }
                    Category budgetCategory = secondaryCategories.get(i2);
                    if (budgetCategory.getCreateTime() == category) {
                        budgetDetailActivity.budget.setCategoryName(budgetCategory.getName());
                        budgetDetailActivity.budget.setCategoryIcon(budgetCategory.getIcon());
                        budgetDetailActivity.budget.setCategoryIconType(budgetCategory.getIconType());
                        categoryIds.clear();
                        // A parent, meaning a category whose level1Id equals its own createTime,
                        // pulls in every category sharing that level1Id, itself included.
                        if (budgetCategory.getLevel1Id() == budgetCategory.getCreateTime()) {
                            for (int i3 = 0; i3 < secondaryCategories.size(); i3++) {
                                Category child = secondaryCategories.get(i3);
                                if (child.getLevel1Id() == budgetCategory.getCreateTime()) {
                                    categoryIds.add(Long.valueOf(child.getCreateTime()));
                                }
                            }
                        } else {
                            // A child category contributes only its own id.
                            categoryIds.add(Long.valueOf(budgetCategory.getCreateTime()));
                        }
                        break;
                    } else {
                        i2++;
                    }
                }
                // When category is not -1 and no category matched, categoryIds is empty and no
                // transaction is added.
                for (int i4 = 0; i4 < allTrans.size(); i4++) {
                    Trans trans = allTrans.get(i4);
                    // Only transactions whose type equals the budget source qualify, e.g. a source
                    // 0 budget ignores every type 1 and type 2 transaction.
                    if (trans.getType() == source) {
                        long createDate = trans.getCreateDate();
                        // The period is inclusive at both ends.
                        if (createDate >= startDate && createDate <= endDate) {
                            // Category -1 takes every qualifying transaction whatever its
                            // category.
                            if (category == -1) {
                                budgetDetailActivity.budget.getList().add(trans);
                                budgetDetailActivity.budget.setExpense(trans.getAmount() + budgetDetailActivity.budget.getExpense());
                            } else {
                                // E.g. a parent budget with ids 10 and 11 and a 40.0 transaction
                                // in category 11 gains 40.0 of expense and that transaction in its
                                // list.
                                for (int i5 = 0; i5 < categoryIds.size(); i5++) {
                                    if (trans.getCategory() == ((Long) categoryIds.get(i5)).longValue()) {
                                        budgetDetailActivity.budget.getList().add(trans);
                                        budgetDetailActivity.budget.setExpense(trans.getAmount() + budgetDetailActivity.budget.getExpense());
                                    }
                                }
                            }
                        }
                    }
                }
                // The remaining loops work on the budget's filtered list, not on allTrans.
                List<Trans> list = budgetDetailActivity.budget.getList();
                // Fetched again as raw ArrayLists for the decoration pass; accounts are matched by
                // createTime.
                ArrayList accounts = MoneyDataManager.getInstance().getAccounts();
                ArrayList allPrimary = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList allSecondary = MoneyDataManager.getInstance().getSecondaryCategories();
                // dayHead is the first transaction of the current day and carries that day's
                // running total. Same-day transactions must be adjacent, so the order from the
                // sort matters.
                Trans dayHead = null;
                // Each pass groups the row by day, sets its category display fields and resolves
                // its account names.
                for (int i6 = 0; i6 < list.size(); i6++) {
                    Trans row = list.get(i6);
                    // The first row always opens a group because dayHead is still null.
                    if (dayHead == null || !AdManager.sameDay(row.getCreateDate(), dayHead.getCreateDate())) {
                        // hasValue marks the row that starts a new day group.
                        row.setHasValue(true);
                        dayHead = row;
                    }
                    double amount = row.getAmount();
                    // Type 0 subtracts, type 1 adds and any other type leaves the head's total
                    // alone; e.g. a same-day type 0 row of 30 and type 1 row of 50 move a head
                    // total of T to T + 20.
                    double total = dayHead.getTotal();
                    if (row.getType() == 0) {
                        dayHead.setTotal(total - amount);
                    } else if (row.getType() == 1) {
                        dayHead.setTotal(total + amount);
                    }
                    // Category lists are chosen by row type as above; a row whose category is not
                    // found keeps its existing name fields.
                    if (row.getType() == 0) {
                        for (int i7 = 0; i7 < allPrimary.size(); i7++) {
                            Category rowCategory = (Category) allPrimary.get(i7);
                            if (row.getCategory() == rowCategory.getCreateTime()) {
                                row.setCategoryName(rowCategory.getName());
                                row.setCategoryIcon(rowCategory.getIcon());
                                row.setCategoryIconType(rowCategory.getIconType());
                                break;
                            }
                        }
                    } else if (row.getType() == 1) {
                        for (int i8 = 0; i8 < allSecondary.size(); i8++) {
                            Category rowCategory = (Category) allSecondary.get(i8);
                            if (row.getCategory() == rowCategory.getCreateTime()) {
                                row.setCategoryName(rowCategory.getName());
                                row.setCategoryIcon(rowCategory.getIcon());
                                row.setCategoryIconType(rowCategory.getIconType());
                                break;
                            }
                        }
                    }
                    // Only transfers need the target account resolved
                    boolean toFound = row.getType() != 2;
                    // fromFound is set once the pay-from account is found. The loop stops as soon
                    // as both accounts are resolved, or after all accounts if one has no match.
                    boolean fromFound = false;
                    // One pass over the accounts fills both sides; e.g. a type 2 row stops only
                    // once both payFrom and payTo have matched.
                    for (int i9 = 0; i9 < accounts.size(); i9++) {
                        Account account = (Account) accounts.get(i9);
                        if (!fromFound && row.getPayFrom() == account.getCreateTime()) {
                            row.setPayFromName(account.getName());
                            row.setPayFromIcon(account.getIcon());
                            row.setPayFromIconType(account.getIconType());
                            fromFound = true;
                        }
                        if (!toFound && row.getPayTo() == account.getCreateTime()) {
                            row.setPayToName(account.getName());
                            row.setPayToIcon(account.getIcon());
                            row.setPayToIconType(account.getIconType());
                            toFound = true;
                        }
                        if (fromFound && toFound) {
                            break;
                        }
                    }
                }
                // Returns the filtered, decorated list to the activity on the UI thread.
                budgetDetailActivity.runOnUiThread(new ScreenResultRunnable(this, list, false, 16));
                return;
        }
    }
}
