package app.report;

import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.TransFragment;

/**
 * UI steps of the transactions tab: 0 shows the current ledger's name as title, 1 redraws the
 * rows held, 2 is the loading state (the empty view hides until the records arrive).
 */
public final class UiUpdateRunnable implements Runnable {
    public final TransFragment fragment;
    public final int mode;

    public UiUpdateRunnable(TransFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (fragment.titleText != null) {
                    fragment.titleText.setText(MoneyDataManager.getInstance().getCurrentLedger().getName());
                }
                return;
            case 1:
                if (fragment.recordAdapter != null) {
                    fragment.recordAdapter.notifyDataSetChanged();
                }
                return;
            default:
                if (fragment.emptyView != null) {
                    fragment.emptyView.setVisibility(View.GONE);
                }
        }
    }
}
