/*
 * Offers to delete the budget being edited when the toolbar's first right button is tapped;
 * nothing happens while BudgetAddActivity.budget is null. The delete button's handler wraps
 * ActionDispatcher mode 1, which queues background task 2 and then finishes this listener's
 * activity.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.StringIds;
import com.manager.money.view.ToolbarView;

import callbacks.DismissListener;
import app.dialog.DialogBuilder;
import dialog.AlertBuilder;
import app.imageloader.TransItemListener;

public final class BudgetAddRight1Listener implements ToolbarView.OnToolbarRight1Click {
    public final BudgetAddActivity activity;

    public BudgetAddRight1Listener(BudgetAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRight1Clicked(View view) {
        BudgetAddActivity budgetAddActivity = this.activity;
        if (budgetAddActivity.budget != null) {
            ActionDispatcher onConfirm = new ActionDispatcher(1, this);
            AlertBuilder builder = new AlertBuilder(budgetAddActivity);
            builder.setMessage(null, StringIds.dialog_delete);
            // The dispatcher gets this listener as its host, because onResult reads the activity
            // back from it.
            builder.setPositiveButton(StringIds.global_delete, null, true, new TransItemListener(16, onConfirm));
            builder.setNegativeButton(StringIds.global_cancel, null, new DismissListener(17));
            ((DialogBuilder) builder.dialog).show();
        }
    }
}
