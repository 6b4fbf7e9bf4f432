/*
 * Passes the account id picked in the account chooser to the input fragment's action callback as
 * the new pay-from account.
 */
package app.report;

import callback.InputFragmentCallback;
import com.manager.money.fragment.InputFragment;
import com.manager.money.view.ChooseAccountDialog;

public final class ChooseAccountListener implements ChooseAccountDialog.OnActionListener {

    public final InputFragment fragment;

    public ChooseAccountListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
	public final void onChoosed(long itemId) {
        // The callback may be unset, and then the choice is dropped without error.
        InputFragmentCallback cb = fragment.actionCallback;
        if (cb != null) {
            cb.onPayFromChanged(itemId);
        }
	}
}
