/*
 * Opens the budget-adding screen when the mine fragment's first right-hand toolbar button is
 * tapped, keeping that fragment so it can start the activity.
 */
package app.report;

import android.content.Intent;
import android.view.View;

import com.manager.money.activity.BudgetAddActivity;
import com.manager.money.fragment.MineFragment;
import com.manager.money.view.ToolbarView;

public final class BudgetAddClickListener implements ToolbarView.OnToolbarRight1Click {

    public final MineFragment fragment;

    public BudgetAddClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
	public final void onRight1Clicked(View view) {
        MineFragment mineFragment = fragment;
        // The Intent needs the host activity as its context, so a tap while the fragment is
        // detached does nothing.
        if (mineFragment.getActivity() != null) {
            mineFragment.startActivity(new Intent(mineFragment.getActivity(), BudgetAddActivity.class));
        }
	}
}
