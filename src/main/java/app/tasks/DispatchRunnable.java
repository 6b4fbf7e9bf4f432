/*
 * Runs one of thirty branches when executed, chosen by the integer task id fixed at construction,
 * with the target object cast to whatever type that branch expects. The id and the target must
 * therefore be paired correctly, or the cast throws a ClassCastException. Some branches drive
 * view, toolbar, drawer or bottom-sheet state on the UI thread. Others complete library futures or
 * callbacks, and the rest write ledger, category, budget or transaction records through the
 * repository held by TaggedHolder and then post bus events. Branch 2 reposts itself every
 * animation frame, and branches 24 and 25 queue a branch-23 instance on the app executor, which
 * then posts its result back to the UI thread.
 */
package app.tasks;

import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.e0_2;
import androidx.appcompat.app.s0;
import androidx.appcompat.widget.DecorToolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.z_2;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerScrollEnd;
import app.work.BackgroundWorker;

import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.n0;
import events.BusEvent;
import com.bumptech.glide.k_2;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.google.android.gms.internal.ads.SharedCallbacks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.h4_2;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.activity.CategoryManagerActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.fragment.InputFragment;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.Ledger;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.dragging.DragHelper;
import app.entity.TaggedHolder;
import app.holders.OwnerHolder;
import app.holders.TargetHolder;
import androidx.appcompat.view.menu.MenuBuilder;
import app.picker.LedgerAdapter;
import app.report.CategorySaveClickListener;
import app.report.DrawerTask;
import app.report.LedgerSaveClickListener;
import app.views.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that performs one of several tasks on its target, selected by the task id.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); every value outside 0 to 28 falls through to the
     * ledger-save default branch.
     */
    public final int taskId;

    /**
     * Not final, because branch 18 clears it to null so that a later run of the same instance
     * returns without doing anything.
     */
    public Object target;

    /** The id after the last record that case 19 made. */
    static long nextLoopId;

    /**
     * Creates a branch-18 instance with a null target, which run() ignores until a target is
     * assigned.
     */
    public DispatchRunnable() {
        this.taskId = 18;
    }

    public DispatchRunnable(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Both fields are copied into locals so that each branch reads one consistent id and
        // target, even after branch 18 nulls the field.
        int i = this.taskId;
        Object obj = this.target;
        boolean z = false;
        switch (i) {
            case 0:
                // The result of doWork(), or any Throwable it raises, is always delivered to the
                // worker's future, so a failure completes the future exceptionally instead of
                // escaping the executor thread.
                BackgroundWorker worker = (BackgroundWorker) obj;
                try {
                    worker.future.i(worker.doWork());
                    return;
                } catch (Throwable th) {
                    worker.future.j(th);
                    return;
                }
            case 1:
                s0 s0Var = (s0) obj;
                e0_2 e0Var = s0Var.b;
                DecorToolbar decorToolbar = s0Var.a;
                // The menu callbacks are installed only once per target; flag e records that this
                // has already happened.
                if (!s0Var.e) {
                    decorToolbar.setMenuCallbacks(new ToolbarPresenterCallback(s0Var), new ToolbarMenuCallback(s0Var));
                    s0Var.e = true;
                }
                Menu menu = decorToolbar.getMenu();
                // Item-change dispatch is paused only when the menu is a MenuBuilder, so clearing
                // and refilling the menu does not send a notification for every single item.
                MenuBuilder lVar = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (lVar != null) {
                    lVar.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either the create step or the prepare step declines, the menu is cleared
                    // again, so a half-built menu is never shown.
                    if (!e0Var.onCreatePanelMenu(0, menu) || !e0Var.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    // Dispatch is resumed in finally, so a callback that throws does not leave the
                    // menu silenced.
                    if (lVar != null) {
                        lVar.startDispatchingItemsChanged();
                    }
                }
            case 2:
                androidx.core.widget.e_2 eVar = (androidx.core.widget.e_2) obj;
                // Flag o gates the whole loop: once it is false, the runnable stops reposting
                // itself and the scrolling ends.
                if (eVar.o) {
                    boolean z2 = eVar.m;
                    androidx.core.widget.a_2 aVar = eVar.a;
                    // When flag m is set, this first frame resets the timing state: start and
                    // last-frame times both become now, g becomes -1, and h becomes 0.5.
                    if (z2) {
                        eVar.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        aVar.e = currentAnimationTimeMillis;
                        aVar.g = -1;
                        aVar.f = currentAnimationTimeMillis;
                        aVar.h = 0.5f;
                    }
                    // Scrolling stops when the time since g plus i has passed (only when g is
                    // positive) or when e() reports that there is no further scroll.
                    if ((aVar.g > 0 && AnimationUtils.currentAnimationTimeMillis() > aVar.g + aVar.i) || !eVar.e()) {
                        eVar.o = false;
                        return;
                    }
                    boolean z3 = eVar.n;
                    View view = eVar.c;
                    if (z3) {
                        eVar.n = false;
                        Long valueOf = Long.valueOf(SystemClock.uptimeMillis());
                        // Action 3 is ACTION_CANCEL; it is sent once, when flag n is set, so the
                        // view drops any touch gesture that was in progress before scrolling takes
                        // over.
                        MotionEvent obtain = MotionEvent.obtain(valueOf.longValue(), valueOf.longValue(), 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // Time f is zero only if the start step never ran, because the reset above
                    // stores the current animation time in it.
                    if (aVar.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float a = aVar.a(currentAnimationTimeMillis2);
                    long j = currentAnimationTimeMillis2 - aVar.f;
                    aVar.f = currentAnimationTimeMillis2;
                    // The factor 4a − 4a² is 0 at a = 0 and at a = 1 and peaks at 1 when a = 0.5;
                    // with a = 0.5 and a 16 ms frame, the list scrolls 16 × 1 × d pixels.
                    eVar.q.scrollListBy((int) (j * (a * 4.0f + -4.0f * a * a) * aVar.d));
                    WeakHashMap weakHashMap = ViewIds.viewMap;
                    // Reposting keeps this same instance running once per frame until one of the
                    // stop checks above clears o.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 3:
                androidx.drawerlayout.widget.f_2 fVar = (androidx.drawerlayout.widget.f_2) obj;
                int i2 = fVar.b.getEdgeSize();
                int i3 = fVar.a;
                // Gravity value 3 is LEFT and 5 is RIGHT; z records whether this callback handles
                // the left edge.
                if (i3 == 3) {
                    z = true;
                }
                DrawerLayout drawerLayout = fVar.d;
                View e = fVar.e(z ? 3 : 5);
                if (e != null) {
                    if (z) {
                        // For a left drawer the target left is edge size minus drawer width; with
                        // edge 20 and width 300 it is −280, so 20 px of the drawer peeks in.
                        i2 += e != null ? -e.getWidth() : 0;
                    } else {
                        // For a right drawer the target left is the parent width minus the edge
                        // size, so again only the edge-sized strip is visible.
                        i2 = drawerLayout.getWidth() - i2;
                    }
                    // The drawer is slid only if it is hidden further than the peek position; a
                    // drawer that is already peeking or open is left where it is.
                    if ((!z || e.getLeft() < i2) && (z || e.getLeft() > i2)) {
                        // Lock mode 0 is LOCK_MODE_UNLOCKED; a locked drawer is never peeked.
                        if (drawerLayout.getDrawerLockMode(e) == 0) {
                            DrawerLayout.LayoutParams layoutParams2 = (DrawerLayout.LayoutParams) e.getLayoutParams();
                            fVar.b.smoothSlideViewTo(e, i2, e.getTop());
                            fVar.c(layoutParams2);
                            drawerLayout.invalidate();
                            // The drawer on the opposite side is closed, so both drawers are never
                            // shown at the same time.
                            View e2 = fVar.e(i3 == 3 ? 5 : 3);
                            if (e2 != null) {
                                drawerLayout.closeDrawer(e2, true);
                            }
                            fVar.r();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Object obj2 = ((z_2) obj).a;
                Object pendingValue;
                // The pending value is read and replaced with the sentinel k while holding lock a,
                // so each posted value is taken exactly once; h() is then called outside the lock.
                synchronized (obj2) {
                    pendingValue = ((z_2) obj).f;
                    ((z_2) obj).f = z_2.k;
                }
                ((z_2) obj).h(pendingValue);
                return;
            case 5:
                ViewGroup viewGroup = ((PreferenceFragmentCompat) obj).getListView();
                // Reports the list view itself as available for focus, so the fragment's list can
                // receive initial focus.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 6:
                ((androidx.preference.q_2) obj).j();
                return;
            case 7:
                ViewPager viewPager = (ViewPager) obj;
                // The pager is set back to scroll state 0 (idle) before it is populated again.
                PagerScrollEnd.setScrollState(viewPager, 0);
                PagerScrollEnd.populate(viewPager);
                return;
            case 8:
                ((DragHelper) obj).setDragState(0);
                return;
            case 9:
                c0_2 c0Var = (c0_2) obj;
                com.android.billingclient.api.d_2 dVar = c0Var.b;
                // The status is reset to 0 before the fixed result n0.l is recorded and passed to
                // the listener.
                dVar.o(0);
                BillingResult n0Var = n0.l;
                dVar.y(24, 6, n0Var);
                c0Var.a(n0Var);
                return;
            case 10:
                k_2 kVar = (k_2) obj;
                kVar.c.j(kVar);
                return;
            case 11:
                MediaView mediaView = (MediaView) obj;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 12:
                zaaw zaaw = (zaaw) obj;
                // Cancels any availability-error notifications for the stored context c.
                zaaw.d.cancelAvailabilityErrorNotifications(zaaw.c);
                return;
            case 13:
                ((zabq) obj).f();
                return;
            case 14:
                zact zact = (zact) obj;
                zact.g.zae(new ConnectionResult(4));
                return;
            case 15:
                b_2 bVar = (b_2) obj;
                // The lock is released in finally, so an exception thrown inside b_2.d cannot
                // leave it held.
                bVar.m.lock();
                try {
                    b_2.d(bVar);
                    return;
                } finally {
                    bVar.m.unlock();
                }
            case 16:
                com.google.android.material.bottomsheet.d_2 dVar2 = (com.google.android.material.bottomsheet.d_2) obj;
                // Flag c is cleared first, so that a later settle request can post this task
                // again.
                dVar2.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) dVar2.e;
                ViewDragHelper dVar3 = dVar2.O();
                // While the drag helper is still settling, a(b) is called once more; once settling
                // has finished and the sheet is in state 2 (STATE_SETTLING), l(b) applies the
                // target state b.
                if (dVar3 == null || !dVar3.continueSettling(true)) {
                    int i7 = bottomSheetBehavior.getState();
                    int i8 = dVar2.b;
                    if (i7 == 2) {
                        dVar2.l(i8);
                        return;
                    }
                    return;
                }
                dVar2.a(dVar2.b);
                return;
            case 17:
                View checkableImageButton = ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // Clicks the end icon, then jumps its drawables to their final state, so the new
                // icon state appears without an animation.
                checkableImageButton.performClick();
                checkableImageButton.jumpDrawablesToCurrentState();
                return;
            case 18:
                h4_2 h4Var = (h4_2) obj;
                if (h4Var != null) {
                    ListenableFuture listenableFuture = h4Var.h;
                    if (listenableFuture != null) {
                        // The target is cleared before the future is checked, so this timeout
                        // action runs at most once for each instance.
                        this.target = null;
                        // A future that has already finished is handed over as the result, and the
                        // timeout message is not built.
                        if (listenableFuture.isDone()) {
                            h4Var.setFuture(listenableFuture);
                            return;
                        }
                        try {
                            Delayed delayed = h4Var.i;
                            h4Var.i = null;
                            String message = "Timed out";
                            try {
                                if (delayed != null) {
                                    // The remaining delay of the scheduled timeout is negative
                                    // once it is overdue; a lateness above 10 ms, such as 25, adds
                                    // "(timeout delayed by 25 ms after scheduled time)".
                                    long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                    if (abs > 10) {
                                        message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                    }
                                }
                                message = message + ": " + listenableFuture;
                            } catch (Throwable th) {
                                h4Var.setException(new ht(message, 2));
                                throw th;
                            }
                            h4Var.setException(new ht(message, 2));
                            return;
                        } finally {
                            // The input future is cancelled in every case except the one where it
                            // had already finished, including when building the message throws.
                            listenableFuture.cancel(true);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                Trans trans = (Trans) obj;
                // Only repeating transactions, where loop is not zero, expand into dated copies; a
                // loop value of 0 leaves the database unchanged.
                if (trans.getLoop() != 0) {
                    ArrayList arrayList = new ArrayList();
                    MoneyDataManager.expandLoopTransactions(arrayList, AdManager.normalizeTime(System.currentTimeMillis()), Calendar.getInstance(), trans);
                    MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
                    // The template is saved and awaited before its expanded copies are written.
                    repository.insertOrReplaceTrans(trans).blockingAwait();
                    if (arrayList.size() > 0) {
                        // Ids follow those of the previous run, so entries expanded in the same
                        // millisecond don't overwrite each other's records.
                        long firstId = Math.max(System.currentTimeMillis(), nextLoopId);
                        // With the clock at 1000, nextLoopId at 1002 and three entries, the ids
                        // become 1002, 1003 and 1004, and nextLoopId becomes 1005.
                        for (int index = 0; index < arrayList.size(); index++) {
                            ((Trans) arrayList.get(index)).setCreateTime(firstId + index);
                        }
                        nextLoopId = firstId + arrayList.size();
                        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceTrans(arrayList);
                        BusEvent.post(501, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                Carousel carousel = (Carousel) obj;
                ((MotionLayout) carousel.getParent()).setProgress(0.0f);
                int i9 = carousel.getCurrentIndex();
                throw null;
            case 21:
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete((Budget) ((SharedCallbacks) ((TargetHolder) obj).target).item).blockingAwait();
                BusEvent.post(504, null, null);
                AnalyticsLogger.getInstance().event("budget_card_more_delete_confirm");
                return;
            case 22:
                SharedCallbacks archive = (SharedCallbacks) obj;
                ((Budget) archive.item).setUpdateTime(System.currentTimeMillis());
                ((Budget) archive.item).setStatus(1);
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget((Budget) archive.item).blockingAwait();
                ((BudgetFragment) ((OwnerHolder) archive.owner).owner).loadBudgets();
                AnalyticsLogger.getInstance().event("budget_card_more_archive");
                return;
            case 23:
                CategoryFragment categoryFragment = (CategoryFragment) obj;
                // Categories are loaded on the calling thread, and the result is posted to the UI
                // thread only while the fragment is still attached to an activity.
                ArrayList o = CategoryFragment.loadCategories(categoryFragment);
                if (categoryFragment.getActivity() != null) {
                    categoryFragment.getActivity().runOnUiThread(new ScreenResultRunnable(categoryFragment, o, z, 24));
                    return;
                }
                return;
            case 24:
                CategorySaveClickListener saveListener = (CategorySaveClickListener) obj;
                saveListener.category.setUpdateTime(System.currentTimeMillis());
                Category category = saveListener.category;
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(category).blockingAwait();
                CategoryFragment savedFragment = saveListener.fragment;
                // A fragment of type 0 reloads category types 0 and 1; any other fragment type
                // reloads types 2 and 3.
                int[] savedTypes = savedFragment.type == 0 ? new int[]{0, 1} : new int[]{2, 3};
                MoneyDataManager.getInstance().reloadCategories(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime(), savedTypes);
                // The category list is rebuilt on the app executor through a branch-23 instance,
                // so the save path does not wait for the reload.
                App.instance.executor.execute(new DispatchRunnable(23, savedFragment));
                BusEvent.post(502, null, null);
                if (saveListener.logParams) {
                    StringBuilder sb2 = new StringBuilder("#");
                    sb2.append(category.getLedgerId());
                    sb2.append("#");
                    sb2.append(category.getType());
                    sb2.append("#");
                    String icon = category.getIcon();
                    // Icon strings longer than 20 characters keep only their last 20; a
                    // 25-character icon keeps characters 5 through 24.
                    if (icon != null && icon.length() > 20) {
                        icon = icon.substring(icon.length() - 20, icon.length());
                    }
                    sb2.append(icon);
                    sb2.append("#");
                    // The event parameter has the form "#ledgerId#type#icon#name", with the name
                    // limited by truncate(50, …).
                    sb2.append(AdManager.truncate(50, category.getName()));
                    AnalyticsLogger.getInstance().event("category_params", "params", sb2.toString());
                    return;
                }
                return;
            case 25:
                AnalyticsLogger.getInstance().event("category_edit_delete");
                ArrayList primary = MoneyDataManager.getInstance().getPrimaryCategories();
                ArrayList secondary = MoneyDataManager.getInstance().getSecondaryCategories();
                ArrayList<Category> changed = new ArrayList<>();
                SharedCallbacks removal = (SharedCallbacks) obj;
                // Types 0 and 2 renumber positions through adjustPositionsL1, and types 1 and 3
                // through adjustPositionsL2, on the primary or secondary list; any other type
                // leaves changed empty.
                if (((Category) removal.item).getType() == 0) {
                    CategoryFragment.adjustPositionsL1((CategoryFragment) removal.owner, primary, changed, (Category) removal.item);
                } else if (((Category) removal.item).getType() == 1) {
                    CategoryFragment.adjustPositionsL2((CategoryFragment) removal.owner, primary, changed, (Category) removal.item);
                } else if (((Category) removal.item).getType() == 2) {
                    CategoryFragment.adjustPositionsL1((CategoryFragment) removal.owner, secondary, changed, (Category) removal.item);
                } else if (((Category) removal.item).getType() == 3) {
                    CategoryFragment.adjustPositionsL2((CategoryFragment) removal.owner, secondary, changed, (Category) removal.item);
                }
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceCategory(changed);
                CategoryFragment removalFragment = (CategoryFragment) removal.owner;
                int[] removalTypes = removalFragment.type == 0 ? new int[]{0, 1} : new int[]{2, 3};
                MoneyDataManager.getInstance().reloadCategories(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime(), removalTypes);
                App.instance.executor.execute(new DispatchRunnable(23, removalFragment));
                BusEvent.post(502, null, null);
                return;
            case 26:
                TargetHolder bVar2 = (TargetHolder) obj;
                // Opens the category manager for the input fragment's current type.
                CategoryManagerActivity.launchActivity(((InputFragment) bVar2.target).getActivity(), ((InputFragment) bVar2.target).getType());
                return;
            case 27:
                AccountManagerActivity.launchActivity(((InputFragment) ((OwnerHolder) obj).owner).getActivity());
                return;
            case 28:
                DrawerTask drawerTask = (DrawerTask) obj;
                LedgerAdapter ledgerAdapter = drawerTask.fragment.ledgerAdapter;
                // Nothing is saved when the adapter is missing or holds no ledgers.
                if (ledgerAdapter != null) {
                    ArrayList sortedLedgers = ledgerAdapter.sortedLedgers;
                    if (sortedLedgers.size() > 0) {
                        Ledger current = MoneyDataManager.getInstance().getCurrentLedger();
                        for (int index = 0; index < sortedLedgers.size(); index++) {
                            Ledger ledger = (Ledger) sortedLedgers.get(index);
                            // The list may predate a switch: only the current ledger keeps priority 1.
                            ledger.setPriority(ledger.getCreateTime() == current.getCreateTime() ? 1L : 0L);
                            // The current ledger object takes the position of its matching list
                            // entry, so the in-memory copy stays in step with the saved order.
                            if (ledger.getCreateTime() == current.getCreateTime()) {
                                current.setPosition(ledger.getPosition());
                            }
                        }
                        ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(sortedLedgers);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached for every id outside 0 to 28, including the id given by the no-argument
                // constructor only if that were not 18.
                LedgerSaveClickListener ledgerSaveClickListener = (LedgerSaveClickListener) obj;
                long currentTimeMillis = System.currentTimeMillis();
                Ledger ledger2 = ledgerSaveClickListener.ledger;
                ledger2.setUpdateTime(currentTimeMillis);
                boolean dismissOnSave = ledgerSaveClickListener.dismissOnSave;
                // When dismissing, the week start comes from the default locale calendar, and the
                // ledger gets its currency, default categories and accounts before it is written.
                if (dismissOnSave) {
                    ledger2.setWeekStart(Calendar.getInstance().getFirstDayOfWeek());
                    MoneyDataManager.getInstance().applyCurrencyDefaults(ledger2);
                    MoneyDataManager.insertDefaultCategories(ledger2);
                    MoneyDataManager.insertDefaultAccounts(ledger2);
                }
                ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceLedger(ledger2).blockingAwait();
                if (dismissOnSave) {
                    ledgerSaveClickListener.fragment.switchLedger(ledger2, true);
                    return;
                } else {
                    AnalyticsLogger.getInstance().event("side_ledger_edit_success");
                    // When the edited ledger is the current one, matched by create time, the
                    // in-memory current ledger is replaced with the edited object.
                    if (ledger2.getCreateTime() == MoneyDataManager.getInstance().getCurrentLedger().getCreateTime()) {
                        MoneyDataManager.getInstance().currentLedger = ledger2;
                    }
                    BusEvent.post(505, null, null);
                    return;
                }
        }
    }
}
