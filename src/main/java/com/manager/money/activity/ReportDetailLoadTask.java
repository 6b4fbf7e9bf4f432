/*
 * Loads the transactions behind one report category for ReportDetailActivity. taskId 0 only shows
 * the loading dialog. Any other id queries the repository over the category's time range and sorts
 * the result. It marks the first transaction of each day and sums that day's total into it. It
 * fills in category and account names and icons by matching stored ids against create times, then
 * passes the list to the activity through ScreenResultRunnable on runOnUiThread.
 */
package com.manager.money.activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import app.dialog.AdManager;
import app.entity.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportDetailLoadTask implements Runnable {
    public final int taskId;
    public final ReportDetailActivity activity;

    public ReportDetailLoadTask(ReportDetailActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 : {
                this.activity.showLoadingDialog(this.activity, App.instance.getResources().getString(StringIds.global_loading));
                break;
            }
            default : {
                long categoryId = activity.category.getCategoryId();
                long start = activity.category.getTimeStart();
                long end = activity.category.getTimeEnd();
                List<Account> accounts = MoneyDataManager.getInstance().getAccounts();
                ArrayList primaryCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                ArrayList createTimes = new ArrayList();
                // Categories in either list whose level-1 id equals the report's category id
                // contribute their create time, the value a transaction stores as its category.
                for (int i = 0; i < primaryCategories.size(); i++) {
                    Category cat = ((Category) primaryCategories.get(i));
                    if (cat.getLevel1Id() == categoryId) {
                        createTimes.add(cat.getCreateTime());
                    }
                }
                for (int i = 0; i < secondaryCategories.size(); i++) {
                    Category cat = ((Category) secondaryCategories.get(i));
                    if (cat.getLevel1Id() == categoryId) {
                        createTimes.add(cat.getCreateTime());
                    }
                }
                Long[] myLongs = {categoryId};
                // If no category matched, the query uses the report's category id itself, so id 7
                // with no matches queries {7}.
                if (createTimes.size() > 0) {
                    myLongs = (Long[]) createTimes.toArray(new Long[createTimes.size()]);
                }
                List<Trans> res = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getTransByDateWithCategory(start, end, myLongs);
                // The sort uses Trans's own ordering. The grouping below compares each transaction
                // only with the current day's first one, so it relies on same-day items sitting
                // next to each other.
                Collections.sort(res);
                Trans last = null;
                for (int i = 0; i < res.size(); i++) {
                    Trans trans = (Trans) res.get(i);
                    // The first transaction of each day is flagged with setHasValue(true) and
                    // becomes the holder of that day's total.
                    if (last == null || !AdManager.sameDay(trans.getCreateDate(), last.getCreateDate())) {
                        trans.setHasValue(true);
                        last = trans;
                    }
                    double amount = trans.getAmount();
                    double total = last.getTotal();
                    // Type 0 subtracts the amount from the holder's total, type 1 adds it, and
                    // other types leave it unchanged. A type 0 amount of 30 followed by a type 1
                    // amount of 50 moves the total by -30 and then +50, ending 20 above its start.
                    if (trans.getType() == 0) {
                        last.setTotal(total - amount);
                    } else if (trans.getType() == 1) {
                        last.setTotal(total + amount);
                    }
                    // Type 0 names are looked up in the primary list and type 1 names in the
                    // secondary list, matched on create time. No match leaves the fields as they
                    // were.
                    if (trans.getType() == 0) {
                        int j;
                        for (j = 0; j < primaryCategories.size(); j++) {
                            Category cat = ((Category) primaryCategories.get(j));
                            if (trans.getCategory() == cat.getCreateTime()) {
                                trans.setCategoryName(cat.getName());
                                trans.setCategoryIcon(cat.getIcon());
                                trans.setCategoryIconType(cat.getIconType());
                                break;
                            }
                        }
                    } else if (trans.getType() == 1) {
                        int j;
                        for (j = 0; j < secondaryCategories.size(); j++) {
                            Category cat = ((Category) secondaryCategories.get(j));
                            if (trans.getCategory() == cat.getCreateTime()) {
                                trans.setCategoryName(cat.getName());
                                trans.setCategoryIcon(cat.getIcon());
                                trans.setCategoryIconType(cat.getIconType());
                                break;
                            }
                        }
                    }
                    boolean hasFrom = false;
                    // only type 2 looks up a destination account
                    boolean hasTo = trans.getType() != 2;
                    // One pass over the accounts fills the source account and, for type 2, the
                    // destination. It matches on account create time and stops once both are
                    // found.
                    for (int j = 0; j < accounts.size(); j++) {
                        Account account = (Account) accounts.get(j);
                        if (!hasFrom && trans.getPayFrom() == account.getCreateTime()) {
                            trans.setPayFromName(account.getName());
                            trans.setPayFromIcon(account.getIcon());
                            trans.setPayFromIconType(account.getIconType());
                            hasFrom = true;
                        }
                        if (!hasTo && trans.getPayTo() == account.getCreateTime()) {
                            trans.setPayToName(account.getName());
                            trans.setPayToIcon(account.getIcon());
                            trans.setPayToIconType(account.getIconType());
                            hasTo = true;
                        }
                        if (hasFrom && hasTo) {
                            break;
                        }
                    }
                }
                activity.runOnUiThread(new ScreenResultRunnable(this, res, false, 18));
                break;
            }
        }
    }
}
