/*
 * Runnable with two roles picked by mode: mode 0 submits a DispatchTask wrapping this task to the
 * app's cached executor, and any other mode writes the current ledger's name into the fragment's
 * title view.
 */
package app.report;

import com.manager.money.App;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Ledger;

public final class ReportTask implements Runnable {
    public ReportTask(ReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;
    public final ReportFragment fragment;

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                App app = App.instance;
                app.cachedExecutor.execute(new DispatchTask(1, this));
                break;
            }
            default: {
                ReportFragment target = fragment;
                // When the fragment's titleText is null the update is skipped, so a fragment
                // without a title view is left untouched.
                if (target.titleText != null) {
                    Ledger ledger = com.manager.money.MoneyDataManager.getInstance().getCurrentLedger();
                    target.titleText.setText(ledger.getName());
                }
                break;
            }
        }
    }
}
