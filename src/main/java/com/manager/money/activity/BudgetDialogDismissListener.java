/*
 * Drops BudgetAddActivity's reference to its category dialog once that dialog is dismissed, so the
 * activity no longer holds a closed dialog.
 */
package com.manager.money.activity;

import com.manager.money.view.CustomDialog;

public final class BudgetDialogDismissListener implements CustomDialog.OnDismissListener {
    public final BudgetAddActivity activity;

    public BudgetDialogDismissListener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(CustomDialog dialog) {
        this.activity.categoryDialog = null;
    }
}
