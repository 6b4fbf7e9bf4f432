/*
 * Writes a date chosen in a picker into ExportActivity, as the start of the export range when mode
 * is 0 and as its end for any other mode. It then shows the new value in the matching text view.
 */
package com.manager.money.activity;

import app.dialog.AdManager;
import app.report.DatePickCallback;

public final class ExportDatePickListener implements DatePickCallback {
    public final int mode;
    public final ExportActivity activity;

    public ExportDatePickListener(ExportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        switch (mode) {
            case 0 : {
                final ExportActivity activity = this.activity;
                final int defaultType = ExportActivity.DEFAULT_TYPE;
                activity.startTime = AdManager.toMillis(year, month, day);
                ExportActivity.setDateText(activity.startTimeView, this.activity.startTime);
                break;
            }
            default : {
                // 86,399,999 is one millisecond short of a full day of 86,400,000 ms, so a picked
                // day starting at 0 ends at 86,399,999.
                final ExportActivity activity = this.activity;
                final int defaultType = ExportActivity.DEFAULT_TYPE;
                // end of the selected day
                activity.endTime = (AdManager.toMillis(year, month, day) + 86399999L);
                ExportActivity.setDateText(activity.endTimeView, this.activity.endTime);
                break;
            }
        }
    }
}
