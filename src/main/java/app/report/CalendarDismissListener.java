/*
 * When the calendar dialog closes, nulls the transaction fragment's calendar dialog field, reached
 * through the owning click listener; that listener opens a dialog only while the field is null, so
 * this reset lets the next tap open one.
 */
package app.report;

import android.content.DialogInterface;

import com.manager.money.view.CalendarDialog;

public final class CalendarDismissListener implements CalendarDialog.OnDismissListener {

    public final TransCalendarClickListener owner;

    public CalendarDismissListener(TransCalendarClickListener transCalendarClickListener) {
        this.owner = transCalendarClickListener;
    }

    @Override
	public final void onDismiss(DialogInterface dialog) {
        owner.fragment.calendarDialog = null;
	}
}
