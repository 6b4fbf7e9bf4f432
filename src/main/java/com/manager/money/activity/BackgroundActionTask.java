/*
 * Runs one of several background jobs chosen by taskId, and each job casts payload to the object
 * its caller built. Most jobs change an account, budget or transaction through the
 * MoneyRepositoryImpl held in TaggedHolder's payload. They wait on blockingAwait until the write
 * finishes, then refresh a screen and post a numbered BusEvent. Other jobs load banner ads through
 * BannerAdCallback, recreate the settings screen or finish a sign-in on SyncActivity. Caller and
 * payload type must agree on the id, because a mismatch fails with a ClassCastException.
 */
package com.manager.money.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.internal.ads.SharedCallbacks;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepository;
import com.manager.money.model.MoneyRepositoryImpl;
import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.entity.TaggedHolder;
import src.ad.adapters.AdAdapters;

public final class BackgroundActionTask implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 13 have their own cases, and every other value goes to
     * the sign-in branch.
     */
    public final int taskId;
    /**
     * Its class depends on taskId, from AccountSaveClickListener for 0 to SettingActivity for 13.
     */
    public final Object payload;

    public BackgroundActionTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 : {
                final AccountSaveClickListener listener = (AccountSaveClickListener) payload;
                // The first entries of the listener's names and types arrays are copied into the
                // account just before it is stored.
                listener.account.setMinOwed(listener.names[0]);
                listener.account.setMinBalance(listener.types[0]);
                listener.account.setUpdateTime(System.currentTimeMillis());
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceAccount(listener.account).blockingAwait();
                final AccountManagerActivity activity = listener.activity;
                final int defaultValue = AccountManagerActivity.defaultValue;
                // reload runs only after blockingAwait has returned, so the activity sees the
                // saved account. Event 503 follows each account write in cases 0 and 1.
                activity.reload();
                events.BusEvent.post(503, null, null);
                break;
            }
            case 1 : {
                AnalyticsLogger.getInstance().logEventWithNetworkFlag("account_edit_delete");
                final SharedCallbacks pair = (SharedCallbacks) payload;
                ((Account) pair.item).setStatus(-1);
                final Account account = (Account) pair.item;
                account.setUpdateTime(System.currentTimeMillis());
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceAccount(account).blockingAwait();
                final int defaultValue = AccountManagerActivity.defaultValue;
                ((AccountManagerActivity) pair.owner).reload();
                events.BusEvent.post(503, null, null);
                break;
            }
            case 2 : {
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete(((BudgetAddRight1Listener) ((ActionDispatcher) payload).host).activity.budget).blockingAwait();
                events.BusEvent.post(504, null, null);
                AnalyticsLogger.getInstance().logEventWithNetworkFlag("budget_create_delete_confirm");
                break;
            }
            case 3 : {
                final BudgetSaveListener listener = (BudgetSaveListener) payload;
                final BudgetAddActivity activity = listener.activity;
                if (activity.budget != null) {
                    // An empty amount text saves 0.0. Any other text must parse with
                    // Double.parseDouble; for example, "12.5" stores 12.5.
                    if (TextUtils.isEmpty(activity.amountText)) {
                        activity.budget.setAmount(0.0);
                    } else {
                        activity.budget.setAmount(Double.parseDouble(activity.amountText));
                    }
                    activity.budget.setUpdateTime(System.currentTimeMillis());
                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(activity.budget).blockingAwait();
                    events.BusEvent.post(504, null, null);
                    // isNew chooses only which analytics event name is logged for the same write.
                    if (activity.isNew) {
                        AnalyticsLogger.getInstance().logEventWithNetworkFlag("budget_create_save");
                    } else {
                        AnalyticsLogger.getInstance().logEventWithNetworkFlag("budget_create_edit");
                    }
                    if (activity.budget != null && activity.isNew) {
                        // Only new budgets log the parameter string, and its currency code comes
                        // from the current ledger, not from the budget.
                        final Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
                        final long startDate = activity.budget.getStartDate();
                        // The end date counts as inclusive. With start 0 and end 2,591,999,999 ms
                        // the days value is (2,591,999,999 + 1 - 0) / 86,400,000 = 30, and integer
                        // division drops any partial day.
                        final long endDate = activity.budget.getEndDate();
                        final String name = activity.budget.getName();
                        final String categoryName = activity.budget.getCategoryName();
                        // budget length in days
                        final long days = (endDate + 1L - startDate) / 86400000L;
                        // Fields are joined with a leading and separating '#': ledger id, then
                        // name and category name each passed through AdManager.limitLength with
                        // 20, then days, source, currency code and the amount as Java prints a
                        // double, such as 500.0.
                        final String params = "#" + activity.budget.getLedgerId() + "#" + AdManager.limitLength(20, name) + "#"
                                + AdManager.limitLength(20, categoryName) + "#" + days + "#" + activity.budget.getSource() + "#"
                                + ledger.getCurrencyCode() + "#" + activity.budget.getAmount();
                        AnalyticsLogger.getInstance().logEventWithParams("budget_params", "params", params);
                    }
                }
                break;
            }
            case 4 : {
                final SharedCallbacks pair = (SharedCallbacks) payload;
                ((Budget) pair.item).setUpdateTime(System.currentTimeMillis());
                final Budget budget = (Budget) pair.item;
                budget.setStatus(0);
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(budget).blockingAwait();
                final BudgetArchiveActivity activity = (BudgetArchiveActivity) ((ActionDispatcher) pair.owner).host;
                activity.loadBudgets(false);
                events.BusEvent.post(504, null, null);
                break;
            }
            case 5 : {
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete((Budget) ((SharedCallbacks) ((ActionDispatcher) payload).host).item).blockingAwait();
                events.BusEvent.post(504, null, null);
                break;
            }
            case 6 : {
                final BudgetMoreActions actions = (BudgetMoreActions) payload;
                final Budget budget = actions.listener.activity.budget;
                // A null budget on the screen skips both the write and the event. Otherwise status
                // 0 is stored here, while case 9 stores status 1 for the same kind of payload.
                if (budget != null) {
                    budget.setUpdateTime(System.currentTimeMillis());
                    actions.listener.activity.budget.setStatus(0);
                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(actions.listener.activity.budget).blockingAwait();
                    events.BusEvent.post(504, null, null);
                    break;
                }
                break;
            }
            case 7 : {
                // Cases 7 and 8 delete the screen's budget and then finish that activity, and only
                // case 8 logs an analytics event. A null budget leaves the activity open.
                if (((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.budget != null) {
                    final MoneyRepository repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
                    repository.delete(((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.budget).blockingAwait();
                    events.BusEvent.post(504, null, null);
                    ((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.finish();
                    break;
                }
                break;
            }
            case 8 : {
                if (((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.budget != null) {
                    final MoneyRepository repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
                    repository.delete(((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.budget).blockingAwait();
                    events.BusEvent.post(504, null, null);
                    AnalyticsLogger.getInstance().logEventWithNetworkFlag("budget_card_more_delete_confirm");
                    ((BudgetMoreActions) ((ActionDispatcher) payload).host).listener.activity.finish();
                    break;
                }
                break;
            }
            case 9 : {
                final BudgetMoreActions actions = (BudgetMoreActions) payload;
                final Budget budget = actions.listener.activity.budget;
                if (budget != null) {
                    budget.setUpdateTime(System.currentTimeMillis());
                    actions.listener.activity.budget.setStatus(1);
                    ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(actions.listener.activity.budget).blockingAwait();
                    events.BusEvent.post(504, null, null);
                    AnalyticsLogger.getInstance().logEventWithNetworkFlag("budget_card_more_archive");
                    break;
                }
                break;
            }
            case 10 : {
                // Cases 10 and 12 pass this task to BannerAdCallback, which reads the loader's
                // activity back from payload once an ad loads. Variant 0 pairs with BannerAdLoader
                // and variant 1 with HomeBannerLoader.
                final BannerAdLoader loader = (BannerAdLoader) payload;
                // BannerAdCallback passes this same string to AdAdapters.select when the ad has
                // loaded.
                final AdAdapters adapters = AdAdapters.create(loader.activity, "create_real_banner");
                final BannerAdCallback callback = new BannerAdCallback(0, this);
                adapters.loadAd(loader.activity, 1, callback);
                break;
            }
            case 11 : {
                AnalyticsLogger.getInstance().logEventWithNetworkFlag("trans_edit_delete");
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete(((InputRight2Listener) ((ActionDispatcher) payload).host).activity.trans).blockingAwait();
                events.BusEvent.post(501, null, null);
                break;
            }
            case 12 : {
                final HomeBannerLoader loader = (HomeBannerLoader) payload;
                final AdAdapters adapters = AdAdapters.create(loader.activity, "main_real_banner");
                final BannerAdCallback callback = new BannerAdCallback(1, this);
                adapters.loadAd(loader.activity, 1, callback);
                break;
            }
            case 13 : {
                ((SettingActivity) payload).recreate();
                break;
            }
            default : {
                // Any taskId not listed above lands here, so the payload must be an
                // ActionDispatcher whose host is a SyncActivity.
                final ActionDispatcher dispatcher = (ActionDispatcher) payload;
                final SyncActivity activity = (SyncActivity) dispatcher.host;
                final TextView emailText = activity.accountHintView;
                // The hint view is optional and is skipped when null.
                if (emailText != null) {
                    emailText.setText(activity.signedInAccount.getEmail());
                }
                final SyncActivity syncActivity = (SyncActivity) dispatcher.host;
                // The sync-time runnable is queued on App.instance.singleExecutor only with a
                // network connection and a signed-in account. The success toast shows either way.
                if (AdManager.isNetworkAvailable(syncActivity) && syncActivity.signedInAccount != null) {
                    App.instance.singleExecutor.execute(new SyncTimeRunnable(syncActivity, 1));
                }
                AdManager.showToast(StringIds.sync_login_success);
                break;
            }
        }
    }
}
