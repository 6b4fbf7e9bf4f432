/*
 * Routes a click on a budget row to the adapter's listener as onBudgetMore, passing the clicked
 * view and the budget captured at construction; with no listener the click does nothing.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Budget;

public final class BudgetClickListener implements View.OnClickListener {

    public final BudgetAdapter adapter;

    public final Budget budget;

    public BudgetClickListener(BudgetAdapter budgetAdapter, Budget budget, int position) {
        this.adapter = budgetAdapter;
        this.budget = budget;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is read at click time, so one set on the adapter after this object was
        // built still gets the click.
        BudgetListener budgetListener = adapter.listener;
        if (budgetListener != null) {
            budgetListener.onBudgetMore(view, budget);
        }
    }
}
