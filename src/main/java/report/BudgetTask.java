package report;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.model.Budget;
import com.manager.money.model.Category;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.entity.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Budgets tab work. Mode 0 (UI thread) titles the tab with the current ledger's name. Mode 1
 * (executor) loads the ledger's active budgets with what was spent in each one's period, then shows
 * them, or the empty view when there are none.
 */
public final class BudgetTask implements Runnable {
    public final BudgetFragment fragment;
    public final int mode;

    public BudgetTask(BudgetFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MoneyDataManager manager = MoneyDataManager.getInstance();
        if (mode == 0) {
            fragment.toolbar.setToolbarTitle(manager.getCurrentLedger().getName());
            return;
        }
        long ledgerId = manager.getCurrentLedger().getCreateTime();
        MoneyRepositoryImpl repository = (MoneyRepositoryImpl) TaggedHolder.getInstance().payload;
        List<Budget> budgets = repository.getAllBudgetByStatus(ledgerId, 0);
        List<Trans> allTrans = repository.getAllTrans(ledgerId);
        for (Budget budget : budgets) {
            // The budget's category counts with its children (those whose level1Id is its id);
            // category -1 counts every record of the budget's type.
            List<Category> categories = budget.getSource() == 0 ? manager.getPrimaryCategories() : manager.getSecondaryCategories();
            ArrayList<Long> ids = new ArrayList<>();
            for (Category category : categories) {
                if (category.getCreateTime() == budget.getCategory() || category.getLevel1Id() == budget.getCategory()) {
                    ids.add(category.getCreateTime());
                }
            }
            budget.setExpense(0.0);
            for (Trans trans : allTrans) {
                // Both date bounds are inclusive.
                if (trans.getType() == budget.getSource() && trans.getCreateDate() >= budget.getStartDate()
                        && trans.getCreateDate() <= budget.getEndDate()
                        && (budget.getCategory() == -1 || ids.contains(trans.getCategory()))) {
                    budget.setExpense(budget.getExpense() + trans.getAmount());
                }
            }
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                fragment.adapter.setItems(budgets);
                fragment.emptyView.setVisibility(budgets.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }
    }
}
