/*
 * Forwards a tap on a budget card's body to the adapter's listener as onBudgetClick with the
 * budget captured at bind time. The listener is read at tap time, and nothing happens while it is
 * null.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Budget;

public final class BudgetItemClickListener implements View.OnClickListener {
    public final BudgetAdapter adapter;
    public final Budget budget;

    public BudgetItemClickListener(final BudgetAdapter budgetAdapter, Budget budget, int n) {
        this.adapter = budgetAdapter;
        this.budget = budget;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onBudgetClick(this.budget);
        }
    }
}
