/*
 * Confirms deletion of the transaction open in InputActivity when the toolbar's second right
 * button is tapped; nothing happens while trans is null. The delete button's handler wraps
 * ActionDispatcher mode 8, whose onResult default branch queues background task 11 and finishes
 * the activity.
 */
package com.manager.money.activity;

import android.view.View;

import com.manager.money.StringIds;
import com.manager.money.model.Trans;
import com.manager.money.view.ToolbarView;

import callbacks.DismissListener;
import app.dialog.DialogBuilder;
import dialog.AlertBuilder;
import app.imageloader.TransItemListener;

public final class InputRight2Listener implements ToolbarView.OnToolbarRight2Click {
    public final InputActivity activity;

    public InputRight2Listener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRight2Clicked(View view) {
        InputActivity inputActivity = activity;
        Trans trans = inputActivity.trans;
        if (trans != null) {
            int i = StringIds.dialog_delete;
            // A transaction with a nonzero loop create date gets loop_delete_msg instead of the
            // plain delete message.
            if (trans.getLoopCreateDate() != 0L) {
                i = StringIds.loop_delete_msg;
            }
            ActionDispatcher onConfirm = new ActionDispatcher(8, this);
            AlertBuilder builder = new AlertBuilder(inputActivity);
            builder.setMessage(null, i);
            builder.setPositiveButton(StringIds.global_delete, null, true, new TransItemListener(16, onConfirm));
            builder.setNegativeButton(StringIds.global_cancel, null, new DismissListener(17));
            ((DialogBuilder) builder.dialog).show();
        }
    }
}
