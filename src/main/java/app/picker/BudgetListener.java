/*
 * Callbacks for budget cards: a plain tap, and the more action with its anchor view.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Budget;

public interface BudgetListener {
    void onBudgetClick(Budget budget);

    void onBudgetMore(View view, Budget budget);
}
