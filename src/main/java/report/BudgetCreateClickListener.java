/*
 * Starts the budget add screen when the empty view's create button is pressed.
 */
package report;

import android.content.Intent;
import android.view.View;

import com.manager.money.activity.BudgetAddActivity;
import com.manager.money.fragment.BudgetFragment;

/** The budgets tab's empty view: its create button adds a budget. */
public final class BudgetCreateClickListener implements View.OnClickListener {
    public final BudgetFragment fragment;

    public BudgetCreateClickListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment detached from its activity has nothing to launch from, so the click is
        // dropped.
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), BudgetAddActivity.class));
        }
    }
}
