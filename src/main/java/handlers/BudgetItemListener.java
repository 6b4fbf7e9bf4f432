/*
 * Handles the budget cards and their popup menu. A tap on a card opens the detail screen. The
 * card's "more" button builds a second listener that carries the chosen budget and passes it to
 * the menu. That instance's callbacks open the add screen, ask before deleting, or set status 1.
 * Writes run on the app's cached executor and wait for the repository to finish, then post bus
 * code 504 so listening screens reload their budgets.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.model.Budget;
import com.manager.money.model.MoneyRepositoryImpl;

import app.dialog.AdManager;
import app.dialog.MenuActions;
import app.dialog.StringCallback;
import app.entity.TaggedHolder;
import app.imageloader.TransItemListener;
import app.picker.BudgetListener;
import callbacks.DismissListener;
import dialog.AlertBuilder;
import events.BusEvent;

/**
 * Budgets tab cards (kind 10): a tap opens the budget's detail; "more" opens the card's menu, a
 * kind 11 instance for that budget whose actions are named as PopupMenuClickListener calls them:
 * the first item edits, the second deletes once confirmed, the third archives.
 */
public final class BudgetItemListener implements BudgetListener, MenuActions, StringCallback {
    public final int kind;
    public final BudgetFragment fragment;
    /**
     * Null on a card-level listener. It is set on each menu-level instance before the menu is
     * shown, and every menu callback reads it.
     */
    public Budget budget;

    public BudgetItemListener(int kind, BudgetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onBudgetClick(Budget budget) {
        open("com.manager.money.activity.BudgetDetailActivity", budget);
    }

    @Override
    public final void onBudgetMore(View view, Budget budget) {
        // A fresh listener on each press keeps each menu bound to its own budget.
        BudgetItemListener menu = new BudgetItemListener(11, fragment);
        menu.budget = budget;
        AdManager.showBudgetMenu(fragment.getActivity(), LayoutResources.popupwindow_item_budget, ViewIds.itemLinearLayoutEdit,
                ViewIds.itemLinearLayoutDelete, ViewIds.itemLinearLayoutArchive, view, menu);
    }

    @Override
    public final void onDelete() {
        open("com.manager.money.activity.BudgetAddActivity", budget);
    }

    @Override
    public final void onEdit() {
        AlertBuilder builder = new AlertBuilder(fragment.getActivity());
        builder.setMessage(null, StringIds.dialog_delete);
        builder.setPositiveButton(StringIds.global_delete, null, true, new TransItemListener(16, this));
        builder.setNegativeButton(StringIds.global_cancel, null, new DismissListener(17));
        builder.dialog.buildAndShow();
    }

    /** The delete was confirmed. */
    @Override
    public final void onResult(String result) {
        // blockingAwait runs the delete to completion on the executor thread, so the 504 event is
        // posted only after the row is gone.
        App.instance.cachedExecutor.execute(() -> {
            ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).delete(budget).blockingAwait();
            BusEvent.post(504, null, null);
        });
    }

    @Override
    public final void onShare() {
        App.instance.cachedExecutor.execute(() -> {
            // Marks the budget with status 1 and a fresh update time before it is written back.
            // BudgetTask loads only status 0 budgets, so this budget drops out of the active list.
            budget.setUpdateTime(System.currentTimeMillis());
            budget.setStatus(1);
            ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).insertOrReplaceBudget(budget).blockingAwait();
            BusEvent.post(504, null, null);
        });
    }

    /** The budget is also kept on the data manager, as the other budget screens do. */
    private void open(String screen, Budget budget) {
        MoneyDataManager.getInstance().currentBudget = budget;
        // The target screen is named by a class-name string. The budget's createTime goes in the
        // "id" extra, and the whole budget goes in "info".
        Intent intent = new Intent().setClassName(fragment.getActivity(), screen);
        intent.putExtra("id", budget.getCreateTime());
        intent.putExtra("info", budget);
        fragment.startActivity(intent);
    }
}
