/*
 * Opens the period dialog for the reports fragment, using the current calendar type from
 * MoneyDataManager. fragment.calendarDialog works as a guard: it is set when the dialog is created
 * and cleared by the dismiss listener.
 */
package app.report;

import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.Cal;
import com.manager.money.view.CalendarDialog;

/** The reports tab's period label opens the period dialog (one at a time). */
public final class CalendarClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public CalendarClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps while the dialog is open do nothing. A detached fragment has no context to
        // build a dialog.
        if (fragment.getActivity() != null && fragment.calendarDialog == null) {
            Cal cal = MoneyDataManager.getInstance().getCal();
            fragment.calendarDialog = new CalendarDialog.Builder(fragment.getActivity()).setType(cal.getType())
                    .onDismissListener(dialog -> fragment.calendarDialog = null).create();
            fragment.calendarDialog.show();
        }
    }
}
