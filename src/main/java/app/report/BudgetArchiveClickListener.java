/*
 * Opens the budget archive screen when the mine fragment's second right-hand toolbar button is
 * tapped, keeping that fragment so it can start the activity.
 */
package app.report;

import android.content.Intent;
import android.view.View;

import com.manager.money.activity.BudgetArchiveActivity;
import com.manager.money.fragment.MineFragment;
import com.manager.money.view.ToolbarView;

public final class BudgetArchiveClickListener implements ToolbarView.OnToolbarRight2Click {

    public final MineFragment fragment;

    public BudgetArchiveClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
	public final void onRight2Clicked(View view) {
        MineFragment mineFragment = fragment;
        // The Intent needs the host activity as its context, so a tap while the fragment is
        // detached is ignored.
        if (mineFragment.getActivity() != null) {
            mineFragment.startActivity(new Intent(mineFragment.getActivity(), BudgetArchiveActivity.class));
        }
	}
}
