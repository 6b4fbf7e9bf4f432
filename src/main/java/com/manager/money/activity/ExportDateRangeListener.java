/*
 * Maps a radio choice on the export screen to a gap type (1 to 4) and a date range, and writes
 * both into the ExportActivity's fields and date views. Preset choices lock the two date views,
 * and only the custom choice unlocks them. The startTime given at construction anchors the 7- and
 * 30-day presets.
 */
package com.manager.money.activity;

import android.widget.RadioGroup;

import com.manager.money.ViewIds;

public final class ExportDateRangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ExportActivity exportActivity;
    public final long startTime;

    public ExportDateRangeListener(ExportActivity exportActivity, long startTimeVal) {
        this.exportActivity = exportActivity;
        this.startTime = startTimeVal;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup rg, int checkedId) {
        ExportActivity activity = this.exportActivity;
        // Defaults are the activity's current range. The custom choice and any unmatched id
        // therefore keep that range, while the date texts below are still refreshed.
        long newStart = activity.startTime;
        long newEnd = activity.endTime;

        if (checkedId == ViewIds.all) {
            activity.gapType = 1;
            activity.startTimeView.setEnabled(false);
            activity.endTimeView.setEnabled(false);
            newStart = 0;
            newEnd = 0;
        } else if (checkedId == ViewIds.day7) {
            activity.gapType = 2;
            // 86399999 ms is one day minus 1 ms, and 518400000 ms is six days. With startTime at
            // 00:00 of a day, the range runs from 00:00 six days earlier to 23:59:59.999 of that
            // day, seven days in all. The 30-day case subtracts 2505600000 ms, which is 29 days.
            newEnd = this.startTime + 86399999;
            newStart = this.startTime - 518400000;
            activity.startTimeView.setEnabled(false);
            activity.endTimeView.setEnabled(false);
        } else if (checkedId == ViewIds.day30) {
            activity.gapType = 3;
            newEnd = this.startTime + 86399999;
            newStart = this.startTime - 2505600000L;
            activity.startTimeView.setEnabled(false);
            activity.endTimeView.setEnabled(false);
        } else if (checkedId == ViewIds.custom) {
            activity.gapType = 4;
            activity.startTimeView.setEnabled(true);
            activity.endTimeView.setEnabled(true);
        }

        ExportActivity.setDateText(activity.startTimeView, newStart);
        ExportActivity.setDateText(activity.endTimeView, newEnd);
        activity.startTime = newStart;
        activity.endTime = newEnd;
    }
}
