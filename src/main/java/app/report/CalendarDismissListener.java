package app.report;

import android.content.DialogInterface;

import com.manager.money.view.CalendarDialog;

/**
 * Clears the fragment's dialog reference so the next calendar click can open a new dialog.
 */
public final class CalendarDismissListener implements CalendarDialog.OnDismissListener {

    public final CalendarClickListener2 owner;

    public CalendarDismissListener(CalendarClickListener2 calendarClickListener2) {
        this.owner = calendarClickListener2;
    }

    @Override
	public final void onDismiss(DialogInterface dialog) {
        owner.fragment.calendarDialog = null;
	}
}
