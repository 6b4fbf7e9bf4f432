/*
 * Posted as a task, it writes three already formatted total strings into the account screen's
 * views, so run must execute on the main thread, where Android allows view changes.
 */
package summary;

import com.manager.money.activity.AccountManagerActivity;

/**
 * Shows the account totals computed by AccountSummaryTask: net, assets and liabilities.
 */
public final class SummaryUpdater implements Runnable {
    public final AccountManagerActivity activity;
    public final String net;
    public final String assets;
    public final String liabilities;

    public SummaryUpdater(AccountManagerActivity activity, String net, String assets, String liabilities) {
        this.activity = activity;
        this.net = net;
        this.assets = assets;
        this.liabilities = liabilities;
    }

    @Override
    public void run() {
        // The strings arrive ready to show; no number is computed or formatted here.
        activity.balanceTotalView.setText(net);
        activity.assetView.setText(assets);
        activity.liabilityView.setText(liabilities);
    }
}
