/*
 * When the category dialog is dismissed, nulls the input fragment's category dialog field so it no
 * longer holds the closed dialog.
 */
package app.report;

import com.manager.money.fragment.InputFragment;
import com.manager.money.view.CustomDialog;

public final class InputDismissListener implements CustomDialog.OnDismissListener {

    public final InputFragment fragment;

    public InputDismissListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
	public final void onDismiss(CustomDialog dialog) {
        fragment.categoryDialog = null;
	}
}
