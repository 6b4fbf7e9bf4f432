/*
 * Prepares recurring transactions for LoopActivity. type 0 only shows a loading dialog; any other
 * value loads the current ledger's loop transactions, sorts them, fills each one's category name
 * and icon and its pay-from and pay-to account names, then returns the list to the activity
 * through runOnUiThread in a ScreenResultRunnable. The Trans objects are decorated in place.
 */
package com.manager.money.activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import app.entity.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoopDataTask implements Runnable {

    /**
     * 0 selects the loading dialog; any other value selects the data load.
     */
    public final int type;
    public final LoopActivity activity;

    public LoopDataTask(LoopActivity loopActivity, int i) {
        this.type = i;
        this.activity = loopActivity;
    }

    @Override
    public final void run() {
        LoopActivity loopActivity = this.activity;
        switch (this.type) {
            case 0:
                loopActivity.showLoadingDialog(loopActivity, App.instance.getResources().getString(StringIds.global_loading));
                return;
            default:
                Ledger currentLedger = MoneyDataManager.getInstance().getCurrentLedger();
                // Loop transactions are fetched by the ledger's createTime.
                List<Trans> loopTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getLoopTrans(currentLedger.getCreateTime());
                // Sorted with Trans's own ordering before decoration, which is the order the
                // activity receives.
                Collections.sort(loopTrans);
                // Accounts and both category lists come from MoneyDataManager and are searched
                // linearly by createTime for every transaction.
                ArrayList accounts = MoneyDataManager.getInstance().getAccounts();
                ArrayList primaryCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                for (int i = 0; i < loopTrans.size(); i++) {
                    Trans trans = loopTrans.get(i);
                    // Type 0 rows look up primary categories and type 1 rows secondary ones; any
                    // other type, such as a transfer, gets no category fields.
                    if (trans.getType() == 0) {
                        for (int j = 0; j < primaryCategories.size(); j++) {
                            Category category = (Category) primaryCategories.get(j);
                            if (trans.getCategory() == category.getCreateTime()) {
                                trans.setCategoryName(category.getName());
                                trans.setCategoryIcon(category.getIcon());
                                trans.setCategoryIconType(category.getIconType());
                                // Stops at the first category with the same createTime.
                                break;
                            }
                        }
                    } else if (trans.getType() == 1) {
                        for (int j = 0; j < secondaryCategories.size(); j++) {
                            Category category = (Category) secondaryCategories.get(j);
                            if (trans.getCategory() == category.getCreateTime()) {
                                trans.setCategoryName(category.getName());
                                trans.setCategoryIcon(category.getIcon());
                                trans.setCategoryIconType(category.getIconType());
                                break;
                            }
                        }
                    }
                    // Only transfers need the target account resolved
                    boolean toFound = trans.getType() != 2;
                    // fromFound is set when the pay-from account is found. The loop exits once both
                    // names are set, or after every account if one never matches.
                    boolean fromFound = false;
                    // E.g. a type 2 row paying from account 5 to account 8 scans until both are
                    // seen, while a type 0 row stops at its pay-from match.
                    for (int j = 0; j < accounts.size(); j++) {
                        Account account = (Account) accounts.get(j);
                        if (!fromFound && trans.getPayFrom() == account.getCreateTime()) {
                            trans.setPayFromName(account.getName());
                            trans.setPayFromIcon(account.getIcon());
                            trans.setPayFromIconType(account.getIconType());
                            // Once set, a later account with the same createTime cannot overwrite
                            // the name.
                            fromFound = true;
                        }
                        if (!toFound && trans.getPayTo() == account.getCreateTime()) {
                            trans.setPayToName(account.getName());
                            trans.setPayToIcon(account.getIcon());
                            trans.setPayToIconType(account.getIconType());
                            toFound = true;
                        }
                        if (fromFound && toFound) {
                            break;
                        }
                    }
                }
                // The whole list goes back, including rows whose category or account was not found
                // and so keep their earlier fields.
                loopActivity.runOnUiThread(new ScreenResultRunnable(this, loopTrans, false, 17));
                return;
        }
    }
}
