package handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.uy;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.activity.BudgetDetailActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.model.Budget;

import app.dialog.AdManager;
import app.holders.OwnerHolder;
import app.picker.BudgetListener;

/**
 * Budgets tab cards: a tap opens the budget's detail; "more" opens the edit, delete and archive
 * menu.
 */
public final class BudgetItemListener implements BudgetListener {
    public final int kind;
    public final BudgetFragment fragment;

    public BudgetItemListener(int kind, BudgetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onBudgetClick(Budget budget) {
        // Also kept on the data manager, as the other budget screens do.
        MoneyDataManager.getInstance().currentBudget = budget;
        Intent intent = new Intent(fragment.getActivity(), BudgetDetailActivity.class);
        intent.putExtra("id", budget.getCreateTime());
        intent.putExtra("info", budget);
        fragment.startActivity(intent);
    }

    @Override
    public final void onBudgetMore(View view, Budget budget) {
        AdManager.showBudgetMenu(fragment.getActivity(), LayoutResources.popupwindow_item_budget, ViewIds.itemLinearLayoutEdit,
                ViewIds.itemLinearLayoutDelete, ViewIds.itemLinearLayoutArchive, view, new uy(new OwnerHolder(fragment), budget, false, 12));
    }
}
