/*
 * Opens the archived budgets screen from the budgets tab's second right-side toolbar button.
 */
package report;

import android.content.Intent;
import android.view.View;

import com.manager.money.activity.BudgetArchiveActivity;
import com.manager.money.fragment.BudgetFragment;
import com.manager.money.view.ToolbarView;

/** The budgets tab's toolbar button 2: opens the archived budgets. */
public final class ToolbarRight2Listener implements ToolbarView.OnToolbarRight2Click {
    public final BudgetFragment fragment;

    public ToolbarRight2Listener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRight2Clicked(View view) {
        // Without an attached activity there is no context to build the intent from, so the click
        // does nothing.
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), BudgetArchiveActivity.class));
        }
    }
}
