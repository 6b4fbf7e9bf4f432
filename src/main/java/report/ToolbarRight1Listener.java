/*
 * Starts the budget add screen when the budgets tab's first right-side toolbar button is pressed.
 * The empty view's create button opens the same screen.
 */
package report;

import android.content.Intent;
import android.view.View;

import com.manager.money.activity.BudgetAddActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.view.ToolbarView;

/** The budgets tab's toolbar button 1: adds a budget. */
public final class ToolbarRight1Listener implements ToolbarView.OnToolbarRight1Click {
    public final BudgetFragment fragment;

    public ToolbarRight1Listener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRight1Clicked(View view) {
        // Skipped while the fragment has no activity to start the screen from.
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), BudgetAddActivity.class));
        }
    }
}
