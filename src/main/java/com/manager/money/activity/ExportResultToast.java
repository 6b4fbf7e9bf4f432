/*
 * Reports an export's outcome. For taskId 0 it shows a short toast: the success message with the
 * folder "Download/Money_Tracker/" formatted in, or the failure string. For any other id it passes
 * the flag to Ce.b.
 */
package com.manager.money.activity;

import android.widget.Toast;

import com.inmobi.media.Ce;
import com.manager.money.App;
import com.manager.money.StringIds;

public final class ExportResultToast implements Runnable {
    public final int taskId;
    public final boolean success;

    /**
     * Arguments come in the order success, taskId, which is the reverse of the field order.
     */
    public ExportResultToast(boolean success, int taskId) {
        this.taskId = taskId;
        this.success = success;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 : {
                final boolean success = this.success;
                final int defaultType = ExportActivity.DEFAULT_TYPE;
                if (success) {
                    Toast.makeText(App.instance, String.format(App.instance.getResources().getString(StringIds.export_success), new Object[] { "Download/Money_Tracker/" }), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    Toast.makeText(App.instance, StringIds.export_failed, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            default : {
                Ce.b(success);
                break;
            }
        }
    }
}
