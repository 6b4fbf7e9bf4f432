/*
 * Runs one of many jobs picked by the integer type, and each job casts the shared payload to the
 * class it expects. The jobs include deleting a ledger, building a category and time-slot report
 * for the current period, sending failure notices to ad listeners, clearing an expired app set ID,
 * handing a constrained work request to a delegate worker, building measurement components,
 * returning a cached ad, draining a reference queue and opening the passcode screen. The type and
 * payload are set once in a constructor and never change. The five typed constructors at the end
 * fix the type for their payload class. A payload whose class does not match its case fails with
 * ClassCastException when run() reaches that case.
 */
package app.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.work.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.overlay.zzab;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.SharedCallbacks;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzbwh;
import app.measure.ManagerMonitor;
import app.measure.MeasurementService;
import app.measure.ReferrerHost;
import app.measure.PrefsComponent;
import app.measure.ExtraComponent;
import app.measure.MeasureManager;
import app.measure.ManagerSource;
import app.measure.ReferrerTracker;
import com.google.common.util.concurrent.ListenableFuture;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.LockPasscodeActivity;
import com.manager.money.backup.SyncTask;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.ReportCategory;
import com.manager.money.model.ReportTimeLine;
import com.manager.money.model.Trans;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.actions.ActionRunnable;
import app.ads.AdLoaderStub;
import app.analytics.AnalyticsLogger;
import app.cache.ReferenceCleaner;
import app.cache.TrackedReference;
import app.callbacks.UiTask;
import app.constraints.ConstraintTracker;
import config.DebugFlags;
import app.dialog.AdManager;
import app.drawable.ContainerDrawable;
import app.entity.TaggedHolder;
import app.holder.ObjectHolder;
import app.measure.ServiceHandler;
import app.measure.SessionComponent;
import app.measure.StorageComponent;
import app.measure.UploadComponent;
import app.media.DisconnectTask;
import app.runtime.WorkRuntime;
import app.spec.WorkSpecEntry;
import app.tasks.FailureResult;
import app.tasks.RetryResult;
import app.tasks.TaskLogger;
import src.ad.adapters.AdAdapter;
import src.ad.adapters.AdAdapters;

public final class DispatchTask implements Runnable {

    // 事件类型
    public final int type;
    // 事件数据
    public final Object payload;

    /**
     * Accepts any type code without checking it against the payload class; the two are only
     * matched by the cast inside run().
     */
    public DispatchTask(int i10, Object obj) {
        this.type = i10;
        this.payload = obj;
    }

    /**
     * Runs on whichever thread calls it. Cases 0 and 2 wait on blockingAwait until the repository
     * write finishes, case 1 moves its results to the UI thread itself, and case 20 holds the
     * calling thread until it is interrupted.
     */
    @Override
    public final void run() {
        // Every case ends in break or return except 20, whose loop is left only by return, so no
        // case falls through.
        switch (type) {
            // The ledger row is not removed. It is written back through insertOrReplaceLedger with
            // priority 0, status -1 and the current time as its update time, and the write is
            // awaited before anything else runs.
            case 0:
                // 账本删除
                AnalyticsLogger.getInstance().logSDKEvent("side_ledger_delete_success");
                ObjectHolder ledgerHolder = (ObjectHolder) payload;
                Ledger deletedLedger = (Ledger) ledgerHolder.value;
                deletedLedger.setPriority(0L);
                deletedLedger.setStatus(-1);
                deletedLedger.setUpdateTime(System.currentTimeMillis());
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(deletedLedger).blockingAwait();
                // Ledgers are matched by createTime. If the deleted ledger was the current one,
                // the manager chooses a current ledger again and reloads categories and accounts
                // before event 506 is posted, so listeners of that event already see the new
                // state.
                if (MoneyDataManager.getInstance().getCurrentLedger().getCreateTime() == deletedLedger.getCreateTime()) {
                    MoneyDataManager.getInstance().ensureCurrentLedger();
                    MoneyDataManager.getInstance().reloadCategories();
                    MoneyDataManager.getInstance().reloadAccounts();
                    events.BusEvent.post(506, null, null); // 当前账本删除
                } else {
                    events.BusEvent.post(505, null, null); // 账本删除成功
                }
                break;
            case 1:
                // Groups the transactions in periodRange by top-level category into expense and
                // income lists, adds each amount to the time slot that contains its date, sorts
                // all three lists and passes them to the fragment on the UI thread.
                ReportTask reportTask = (ReportTask) payload;
                Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
                Cal cal = MoneyDataManager.getInstance().getCal();
                long[] periodRange = MoneyDataManager.getInstance().getPeriodRange();
                List<Trans> accountTrans = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload)
                        .getTransByDate(ledger.getCreateTime(), periodRange[0], periodRange[1]);
                // Sorting by the natural order of Trans first fixes the order in which
                // transactions are appended to each category's list.
                Collections.sort(accountTrans);
                ArrayList<ReportCategory> reportExpenses = new ArrayList<>();
                ArrayList<ReportCategory> reportIncomes = new ArrayList<>();
                // Holds one entry per level-1 id, created on the first transaction that matches
                // it. The final two loops read these entries back in top-category order.
                HashMap<Long, ReportCategory> mapCategories = new HashMap<>();
                ArrayList<Category> listCategories = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList<Category> expenseTopCategories = new ArrayList<>();
                // collectTopCategories fills its second argument from its first. Expenses (type 0)
                // are matched against the primary categories, and incomes (type 1) against the
                // secondary ones.
                MoneyDataManager.getInstance().collectTopCategories(listCategories, expenseTopCategories);
                ArrayList<Category> secondaryCategories = MoneyDataManager.getInstance().getSecondaryCategories();
                ArrayList<Category> incomeTopCategories = new ArrayList<>();
                MoneyDataManager.getInstance().collectTopCategories(secondaryCategories, incomeTopCategories);
                ArrayList<ReportTimeLine> reportTimeLines = new ArrayList<>();
                // Cal months are 1-based. getDayStartTime and getMonthStartTime take month -
                // 1, while getDayCountOfMonth takes the 1-based month.
                if (cal.getType() == CalendarType.TYPE_DAILY) {
                    // Builds one slot covering the selected day. The end is start + 86,400,000 −
                    // 1, so ends are inclusive; for a start S, the slot covers S to S +
                    // 86,399,999.
                    long startDateTime = AdManager.getDayStartTime(cal.getYear(), cal.getMonth() - 1, cal.getDay());
                    String timeNamePartition = AdManager.formatDay(startDateTime);
                    ReportTimeLine reportTimeLine = new ReportTimeLine();
                    reportTimeLine.setTimeName(timeNamePartition);
                    reportTimeLine.setTimeStart(startDateTime);
                    reportTimeLine.setTimeEnd(startDateTime + 24 * 60 * 60 * 1000L - 1);
                    reportTimeLines.add(reportTimeLine);
                } else if (cal.getType() == CalendarType.TYPE_WEEKLY) {
                    // Builds seven consecutive one-day slots starting from the selected day, each
                    // a fixed 24-hour step after the previous; for example, slot 3 starts at
                    // timeStart + 259,200,000.
                    long timeStart = AdManager.getDayStartTime(cal.getYear(), cal.getMonth() - 1, cal.getDay());
                    for (int i = 0; i < 7; i++) {
                        // i * 24 * 60 * 60 is int arithmetic before the multiplication by 1000L.
                        // For i up to 30 that product is at most 2,592,000, which fits in an int.
                        long timeOffsetStart = timeStart + (i * 24 * 60 * 60 * 1000L);
                        String timeNamePartition = AdManager.formatDay(timeOffsetStart);
                        ReportTimeLine reportTimeLine = new ReportTimeLine();
                        reportTimeLine.setTimeName(timeNamePartition);
                        reportTimeLine.setTimeStart(timeOffsetStart);
                        reportTimeLine.setTimeEnd(timeOffsetStart + 24 * 60 * 60 * 1000L - 1);
                        reportTimeLines.add(reportTimeLine);
                    }
                } else if (cal.getType() == CalendarType.TYPE_MONTHLY) {
                    // Builds one slot per day of the month, starting from the month's start. For
                    // example, if getDayCountOfMonth returns 30, the slots cover timeStart to
                    // timeStart + 30 × 86,400,000 − 1.
                    int days = AdManager.getDayCountOfMonth(cal.getYear(), cal.getMonth());
                    int year = cal.getYear();
                    int month = cal.getMonth() - 1;
                    cal.getDay();
                    long timeStart = AdManager.getMonthStartTime(year, month);
                    for (int i = 0; i < days; i++) {
                        long timeOffsetStart = timeStart + (i * 24 * 60 * 60 * 1000L);
                        String timeNamePartition = AdManager.formatDay(timeOffsetStart);
                        ReportTimeLine reportTimeLine = new ReportTimeLine();
                        reportTimeLine.setTimeName(timeNamePartition);
                        reportTimeLine.setTimeStart(timeOffsetStart);
                        reportTimeLine.setTimeEnd(timeOffsetStart + 24 * 60 * 60 * 1000L - 1);
                        reportTimeLines.add(reportTimeLine);
                    }
                } else if (cal.getType() == CalendarType.TYPE_YEARLY) {
                    // Builds twelve slots named 1 to 12, chained end to end. Each slot starts
                    // where the previous one ended and advances by that month's days × 86,400,000;
                    // for example, a 31-day January advances by 2,678,400,000, and slot 1 ends one
                    // millisecond before slot 2 starts.
                    int year = cal.getYear();
                    cal.getMonth();
                    cal.getDay();
                    long timeStart = AdManager.getYearStartTime(year);
                    for (int i = 0; i < 12; i++) {
                        int days = AdManager.getDayCountOfMonth(cal.getYear(), i + 1);
                        String timeNamePartition = String.valueOf(i + 1);
                        ReportTimeLine reportTimeLine = new ReportTimeLine();
                        reportTimeLine.setTimeName(timeNamePartition);
                        reportTimeLine.setTimeStart(timeStart);
                        timeStart += (days * 24 * 60 * 60 * 1000L);
                        reportTimeLine.setTimeEnd(timeStart - 1);
                        reportTimeLines.add(reportTimeLine);
                    }
                }
                // If the calendar type matches none of the four branches, reportTimeLines stays
                // empty. The overall totals below still add up, but no slot does.
                double reportExpenseTotal = 0;
                double reportIncomeTotal = 0;
                // Transactions whose type is neither 0 nor 1 are skipped completely. A transaction
                // whose category matches no entry in the list still counts toward the overall
                // total and its time slot, but joins no ReportCategory.
                for (int i = 0; i < accountTrans.size(); i++) {
                    Trans trans = accountTrans.get(i);
                    long transCreateDate = trans.getCreateDate();
                    double transAccountAmount = trans.getAmount();
                    if (trans.getType() == 0) {
                        for (int j = 0; j < listCategories.size(); j++) {
                            Category category = listCategories.get(j);
                            // A category is identified by its createTime. The first match copies
                            // the name and icon onto the transaction and ends the search.
                            if (trans.getCategory() == category.getCreateTime()) {
                                trans.setCategoryName(category.getName());
                                trans.setCategoryIcon(category.getIcon());
                                trans.setCategoryIconType(category.getIconType());
                                // If no top category has this level-1 id, an empty ReportCategory
                                // is still stored and keeps adding amounts. The final loops look
                                // up only top-category createTimes, so that entry never appears in
                                // the output.
                                ReportCategory reportCategory = mapCategories.get(category.getLevel1Id());
                                if (reportCategory == null) {
                                    reportCategory = new ReportCategory();
                                    for (int k = 0; k < expenseTopCategories.size(); k++) {
                                        Category topCategory = expenseTopCategories.get(k);
                                        if (category.getLevel1Id() == topCategory.getCreateTime()) {
                                            reportCategory.setCategoryId(topCategory.getCreateTime());
                                            reportCategory.setCategoryName(topCategory.getName());
                                            reportCategory.setCategoryIcon(topCategory.getIcon());
                                            reportCategory.setCategoryColor(topCategory.getIconColor());
                                            reportCategory.setTimeStart(periodRange[0]);
                                            reportCategory.setTimeEnd(periodRange[1]);
                                            break;
                                        }
                                    }
                                    mapCategories.put(category.getLevel1Id(), reportCategory);
                                }
                                reportCategory.setCategoryTotal(reportCategory.getCategoryTotal() + transAccountAmount);
                                reportCategory.getList().add(trans);
                                break;
                            }
                        }
                        reportExpenseTotal += transAccountAmount;
                        for (int k = 0; k < reportTimeLines.size(); k++) {
                            ReportTimeLine reportTimeLine = reportTimeLines.get(k);
                            // Both bounds are inclusive, which fits the −1 slot ends. The slots
                            // never overlap, so at most one slot receives each amount.
                            if (transCreateDate >= reportTimeLine.getTimeStart() && transCreateDate <= reportTimeLine.getTimeEnd()) {
                                reportTimeLine.setExTotal(reportTimeLine.getExTotal() + transAccountAmount);
                            }
                        }
                    } else if (trans.getType() == 1) {
                        // Works the same way as the expense branch, but searches the secondary
                        // categories and adds to the income totals.
                        for (int j = 0; j < secondaryCategories.size(); j++) {
                            Category category = secondaryCategories.get(j);
                            if (trans.getCategory() == category.getCreateTime()) {
                                trans.setCategoryName(category.getName());
                                trans.setCategoryIcon(category.getIcon());
                                trans.setCategoryIconType(category.getIconType());
                                ReportCategory reportCategory = mapCategories.get(category.getLevel1Id());
                                if (reportCategory == null) {
                                    reportCategory = new ReportCategory();
                                    for (int k = 0; k < incomeTopCategories.size(); k++) {
                                        Category topCategory = incomeTopCategories.get(k);
                                        if (category.getLevel1Id() == topCategory.getCreateTime()) {
                                            reportCategory.setCategoryId(topCategory.getCreateTime());
                                            reportCategory.setCategoryName(topCategory.getName());
                                            reportCategory.setCategoryIcon(topCategory.getIcon());
                                            reportCategory.setCategoryColor(topCategory.getIconColor());
                                            reportCategory.setTimeStart(periodRange[0]);
                                            reportCategory.setTimeEnd(periodRange[1]);
                                            break;
                                        }
                                    }
                                    mapCategories.put(category.getLevel1Id(), reportCategory);
                                }
                                reportCategory.setCategoryTotal(reportCategory.getCategoryTotal() + transAccountAmount);
                                reportCategory.getList().add(trans);
                                break;
                            }
                        }
                        reportIncomeTotal += transAccountAmount;
                        for (int k = 0; k < reportTimeLines.size(); k++) {
                            ReportTimeLine reportTimeLine = reportTimeLines.get(k);
                            if (transCreateDate >= reportTimeLine.getTimeStart() && transCreateDate <= reportTimeLine.getTimeEnd()) {
                                reportTimeLine.setInTotal(reportTimeLine.getInTotal() + transAccountAmount);
                            }
                        }
                    }
                }
                // Collects expense categories in top-category order and gives each the whole
                // expense total. For example, two categories with 30 and 70 both get a total of
                // 100. Top categories without any transaction are left out.
                for (int i = 0; i < expenseTopCategories.size(); i++) {
                    ReportCategory reportCategory = mapCategories.get(expenseTopCategories.get(i).getCreateTime());
                    if (reportCategory != null) {
                        reportCategory.setTotal(reportExpenseTotal);
                        reportExpenses.add(reportCategory);
                    }
                }
                for (int i = 0; i < incomeTopCategories.size(); i++) {
                    ReportCategory reportCategory = mapCategories.get(incomeTopCategories.get(i).getCreateTime());
                    if (reportCategory != null) {
                        reportCategory.setTotal(reportIncomeTotal);
                        reportIncomes.add(reportCategory);
                    }
                }
                // normalizeCategories runs before the sorts, so the sort order is based on the
                // categories as that method leaves them.
                ReportFragment.normalizeCategories(reportExpenses);
                ReportFragment.normalizeCategories(reportIncomes);
                Collections.sort(reportExpenses);
                Collections.sort(reportIncomes);
                Collections.sort(reportTimeLines);
                // getActivity() returns null once the fragment is detached; the built report is
                // then dropped instead of posted. UiTask type 6 receives the fragment, the two
                // category lists and the time slots.
                if (reportTask.fragment.getActivity() != null) {
                    reportTask.fragment.getActivity().runOnUiThread(new UiTask(6,
                            reportTask.fragment, reportExpenses, reportIncomes, reportTimeLines, false));
                }
                break;
            case 2:
                // 交易删除
                AnalyticsLogger.getInstance().logSDKEvent("trans_edit_delete");
                // The Trans to delete is the item of the SharedCallbacks held in this holder's
                // payload. The delete is awaited before 501 is posted, so listeners run after the
                // write has finished.
                TaggedHolder transHolder = (TaggedHolder) payload;
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete((Trans) ((SharedCallbacks) transHolder.payload).item).blockingAwait();
                events.BusEvent.post(501, null, null);
                break;
            case 3:
                // Cases 3 and 4 call zzc(1) on the listener when one is present. A RemoteException
                // is logged and not rethrown, so the task still returns normally.
                AdLoaderStub adLoaderStub = (AdLoaderStub) payload;
                zzbk adListener = adLoaderStub.loader.a;
                if (adListener != null) {
                    try {
                        adListener.zzc(1);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 4:
                zzbk requestListener = ((zzfk) payload).a;
                if (requestListener != null) {
                    try {
                        requestListener.zzc(1);
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            case 5:
                // Reports an empty list through zzb(), with the same null check and logging as the
                // two cases above.
                zzblr completeListener = ((zzfm) payload).a;
                if (completeListener != null) {
                    try {
                        completeListener.zzb(Collections.emptyList());
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onComplete event.", e);
                    }
                }
                break;
            case 6:
                zzbwh rewardCallback = (zzbwh) payload;
                // This is the only case that accepts a null payload; it then does nothing.
                if (rewardCallback != null) {
                    try {
                        rewardCallback.zzf(1);
                    } catch (RemoteException e) {
                        zzo.zzl("#007 Could not call remote method.", e);
                    }
                }
                break;
            case 7:
                zzab overlay = (zzab) payload;
                if (overlay.g) {
                    overlay.b.finish();
                    break;
                } else {
                    break;
                }
            case 8:
                ((zzl) payload).s();
                break;
            case 9:
                Thread.currentThread();
                final zzb backgroundTask = (zzb) payload;
                backgroundTask.zza();
                break;
            case 10:
                ((zzj) payload).zzP();
                break;
            case 11:
                // Clears the stored app set ID once a fixed span has passed since it was last
                // used. The span, 33,696,000,000 ms, is added to the last-used time read from the
                // store's preferences. A missing record reads as -1 and skips the clearing.
                com.google.android.gms.internal.appset.zzl appSetIdStore =
                        (com.google.android.gms.internal.appset.zzl) payload;
                long lastUsedTime = com.google.android.gms.internal.appset.zzl.a(appSetIdStore.a)
                        .getLong("app_set_id_last_used_time", -1L);
                long expiryTime;
                if (lastUsedTime != -1L) {
                    expiryTime = lastUsedTime + 33696000000L;
                } else {
                    expiryTime = -1L;
                }
                // For example, with a last-used time of T, the first run after T + 33,696,000,000
                // on DefaultClock clears both values, and any earlier run leaves them in place.
                if (expiryTime != -1L && DefaultClock.getInstance().currentTimeMillis() > expiryTime) {
                    Context context = appSetIdStore.a;
                    // commit() writes synchronously and returns whether it succeeded, so each
                    // failure can be logged. A failure to remove the ID does not stop the removal
                    // of the last-used time.
                    if (!com.google.android.gms.internal.appset.zzl.a(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time")
                            .commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            case 12:
                ContainerDrawable drawable = (ContainerDrawable) payload;
                // invalidateSelf() asks for a redraw after animate(true), so the drawable is drawn
                // again in its new state.
                drawable.animate(true);
                drawable.invalidateSelf();
                break;
            case 13:
                SyncTask syncTask = (SyncTask) payload;
                // The owner must be a View or the cast fails. A null owner is allowed and leaves
                // nothing to hide.
                View view = (View) syncTask.owner;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            case 14:
                // Hands the work to the worker class named in the input data and checks each
                // requirement in turn. A missing class name, a factory that returns null, or a
                // missing stored work spec each post a FailureResult. Unmet constraints post a
                // RetryResult. Otherwise the delegate starts, and a ReloadRunnable of type 14
                // listens on its future.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) payload;
                String workerClassName = constraintTrackingWorker.getInputData()
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(workerClassName)) {
                    TaskLogger.get().info(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    FailureResult failure = new FailureResult();
                    constraintTrackingWorker.i.i(failure);
                } else {
                    // The delegate is kept in j, so the later startWork call and the listener work
                    // on that same instance.
                    constraintTrackingWorker.j =
                            constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), workerClassName, constraintTrackingWorker.f);
                    if (constraintTrackingWorker.j == null) {
                        TaskLogger.get().debug();
                        FailureResult failure = new FailureResult();
                        constraintTrackingWorker.i.i(failure);
                    } else {
                        WorkSpecEntry workSpec =
                                WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database.specDao().getSpec(constraintTrackingWorker.getId().toString());
                        if (workSpec == null) {
                            FailureResult failure = new FailureResult();
                            constraintTrackingWorker.i.i(failure);
                        } else {
                            // The tracker is given only this worker's spec, so areConstraintsMet
                            // is asked about this worker's id alone.
                            ConstraintTracker tracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                            tracker.replace(Collections.singletonList(workSpec));
                            if (!tracker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                                TaskLogger.get().debug();
                                RetryResult retry = new RetryResult();
                                constraintTrackingWorker.i.i(retry);
                            } else {
                                TaskLogger.get().debug();
                                // startWork can throw before it returns a future. The choice
                                // between retry and failure is then made while synchronized on g,
                                // so h is read under that monitor.
                                try {
                                    ListenableFuture future =
                                            constraintTrackingWorker.j.startWork();
                                    future.addListener(
                                            new ReloadRunnable(14, constraintTrackingWorker, future),
                                            constraintTrackingWorker.getBackgroundExecutor());
                                } catch (Throwable throwable) {
                                    TaskLogger.get().error(throwable);
                                    synchronized (constraintTrackingWorker.g) {
                                        if (constraintTrackingWorker.h) {
                                            TaskLogger.get().debug();
                                            RetryResult retry = new RetryResult();
                                            constraintTrackingWorker.i.i(retry);
                                        } else {
                                            FailureResult failure = new FailureResult();
                                            constraintTrackingWorker.i.i(failure);
                                        }

                                    }
                                }
                            }

                        }

                    }

                }
                break;
            case 15:
                ((ServiceHandler) payload).service.x();
                break;
            case 16:
                // Does nothing unless b() is true. When c() is true, it sends a _cmpx event whose
                // source and medium are not set; otherwise it turns the stored referrer into a
                // _cmp event. Both branches call t.zzb(null), and both then reset u to 0.
                ReferrerTracker referrerTracker = ((ReferrerHost) payload).n;
                MeasurementService measurementService = referrerTracker.a;
                measurementService.zzaA().zzg();
                if (referrerTracker.b()) {
                    if (referrerTracker.c()) {
                        measurementService.zzm().t.zzb(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        measurementService.zzq().c("auto", "_cmpx", bundle);
                    } else {
                        String referrer = measurementService.zzm().t.zza();
                        if (TextUtils.isEmpty(referrer)) {
                            measurementService.zzaz().zzh().zza("Cache still valid but referrer not found");
                        } else {
                            // click time rounded down to the hour, minus one hour
                            long clickTime = ((measurementService.zzm().u.zza() / 3600000L) - 1) * 3600000L;
                            // Each query parameter of the referrer becomes a string in params, and
                            // _cc is then set to the rounded click time. For example, a stored
                            // 10,800,500 ms gives 7,200,000.
                            Uri referrerUri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair pair = new Pair(referrerUri.getPath(), params);
                            for (String name : referrerUri.getQueryParameterNames()) {
                                params.putString(name, referrerUri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", clickTime);
                            Object first = pair.first;
                            // The path of the referrer URI becomes the event origin; when
                            // getPath() returns null, the origin is app.
                            String origin = first == null ? "app" : (String) first;
                            measurementService.zzq().c(origin, "_cmp", (Bundle) pair.second);
                        }
                        measurementService.zzm().t.zzb(null);
                    }
                    measurementService.zzm().u.zzb(0L);
                    break;
                } else {
                    break;
                }
            case 17:
                // Builds the manager's components in a fixed order. zzX() is called on each one
                // before it is stored. After that, m is set to true, storage runs zzz(), and x()
                // runs last.
                MeasureManager manager = (MeasureManager) payload;
                manager.zzaA().zzg();
                manager.k = new ManagerMonitor(manager);
                StorageComponent storage = new StorageComponent(manager);
                storage.zzX();
                manager.c = storage;
                manager.zzg().c = Preconditions.checkNotNull(manager.a);
                PrefsComponent zzkdComponent = new PrefsComponent(manager);
                zzkdComponent.zzX();
                manager.i = zzkdComponent;
                SessionComponent session = new SessionComponent(manager);
                session.zzX();
                manager.f = session;
                UploadComponent upload = new UploadComponent(manager);
                upload.zzX();
                manager.h = upload;
                ExtraComponent zzkuComponent = new ExtraComponent(manager);
                zzkuComponent.zzX();
                manager.e = zzkuComponent;
                manager.d = new ServiceHandler(manager);
                // q and r are compared only after every component is built. A mismatch is logged,
                // but startup goes on.
                if (manager.q != manager.r) {
                    manager.zzaz().zzd().zzc("Not all upload components initialized", manager.q, manager.r);
                }
                manager.m = true;
                manager.zzaA().zzg();
                storage = manager.c;
                MeasureManager.C(storage);
                storage.zzz();
                // i.zzc gets the current time only while it reads 0, so a later run keeps the
                // first value it stored.
                if (manager.i.zzc.zza() == 0) {
                    manager.i.zzc.zzb(manager.zzaw().currentTimeMillis());
                }
                manager.x();
                break;
            case 18:
                ((AdAdapter) payload).onTimeout();
                break;
            case 19:
                // Hands a cached ad to stats at most once. returned is set before onAdLoaded() is
                // called, so a second run takes the already-returned branch. When isLoaded() is
                // false, nothing changes and a later run can still hand the ad over.
                AdAdapters adapters = (AdAdapters) payload;
                if (adapters.stats != null) {
                    if (!adapters.returned) {
                        new StringBuilder().append(adapters.key).append(" cache return to ").append(adapters.stats);
                        boolean debug = DebugFlags.DEBUG;
                        if (adapters.isLoaded()) {
                            adapters.returned = true;
                            adapters.stats.onAdLoaded();
                        }
                    } else {
                        new StringBuilder().append(adapters.key).append(" already returned");
                        boolean debug = DebugFlags.DEBUG;
                    }
                }
                break;
            case 20:
                ReferenceCleaner cleaner = (ReferenceCleaner) payload;
                // This loop exits only when the thread is interrupted, so until then the thread
                // running case 20 is given over to draining the queue. remove() blocks until a
                // reference is enqueued.
                while (true) {
                    try {
                        TrackedReference reference = (TrackedReference) ((ReferenceQueue) cleaner.queue).remove();
                        cleaner.cleanup(reference);
                    } catch (InterruptedException e) {
                        // Setting the interrupt flag again lets the code that called run() see the
                        // interruption after this method returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 21:
                DisconnectTask disconnectTask = (DisconnectTask) payload;
                // The Messenger's binder is the key used to remove this connection from the host's
                // connections.
                disconnectTask.host.connections.remove(((Messenger) disconnectTask.callbacks.messenger).getBinder());
                break;
            case 22:
                BaseActivity baseActivity = (BaseActivity) payload;
                // Opens LockPasscodeActivity with the extra type set to 4.
                // overridePendingTransition(0, 0) right after startActivity turns off the enter
                // and exit animations for this switch.
                Intent intent = new Intent(baseActivity, LockPasscodeActivity.class);
                intent.putExtra("type", 4);
                baseActivity.startActivity(intent);
                baseActivity.overridePendingTransition(0, 0);
                break;
            default:
                // Any type outside 0 to 22 ends up here, and the payload must then be a
                // RepeatableActionScheduler. The object from actionRef is passed, together with a
                // new ActionRunnable of type 5 that wraps this task, to onNotNull().
                Objects.onNotNull((Runnable) ((RepeatableActionScheduler) payload).actionRef.get(), new ActionRunnable(5, this));
                break;
        }
    }

    /**
     * Fixes the type at 17, so run() builds the manager's components. Only the manager is stored
     * as the payload.
     */
    public DispatchTask(MeasureManager manager, ManagerSource source) {
        this.type = 17;
        this.payload = manager;
    }

    /**
     * Fixes the type at 15, so run() calls x() on the handler's service.
     */
    public DispatchTask(ServiceHandler handler, boolean z) {
        this.type = 15;
        this.payload = handler;
    }

    /**
     * Fixes the type at 4, so run() notifies the request's listener with zzc(1).
     */
    public DispatchTask(zzfk request) {
        this.type = 4;
        this.payload = request;
    }

    /**
     * Fixes the type at 9, so run() calls zza() on the task.
     */
    public DispatchTask(zzb task) {
        this.type = 9;
        this.payload = task;
    }

    /**
     * Fixes the type at 3, so run() notifies the loader's listener with zzc(1).
     */
    public DispatchTask(AdLoaderStub stub) {
        this.type = 3;
        this.payload = stub;
    }
}
