/*
 * Runnable that makes one of two UI updates on the mine fragment, chosen by the mode given at
 * construction: mode 0 hides the loading dialog of a BaseActivity host, and any other mode sets
 * the toolbar title to the current ledger's name.
 */
package app.report;

import com.manager.money.base.BaseActivity;
import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.MineFragment;
import com.manager.money.model.Ledger;

public final class MineTask implements Runnable {
    public final int mode;
    public final MineFragment fragment;

    public MineTask(MineFragment mineFragment, int mode) {
        this.mode = mode;
        this.fragment = mineFragment;
    }

    @Override
	public final void run() {
        switch (mode) {
            case 0:
                MineFragment mineFragment = fragment;
                // instanceof is false for a null activity, so a detached fragment or a host of
                // another type skips the hide.
                if (mineFragment.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) mineFragment.getActivity()).hideLoadingDialog();
                    break;
                } else {
                    break;
                }
            default:
                MineFragment mineFragment2 = fragment;
                // A null toolbar skips the title update.
                if (mineFragment2.toolbar != null) {
                    Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
                    mineFragment2.toolbar.setToolbarTitle(ledger.getName());
                    break;
                } else {
                    break;
                }
        }
	}
}
