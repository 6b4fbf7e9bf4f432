/*
 * On click, opens a calendar dialog for the transaction fragment, using the calendar type from the
 * data manager's current Cal.
 */
package app.report;

import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.Cal;
import com.manager.money.view.CalendarDialog;

public final class TransCalendarClickListener implements View.OnClickListener {

    public final TransFragment fragment;

    public TransCalendarClickListener(TransFragment transFragment) {
        this.fragment = transFragment;
    }

    @Override
    public void onClick(View view) {
        // Without a host activity there is no context for the dialog, so the click is ignored.
        if (fragment.getActivity() != null) {
            Cal cal = MoneyDataManager.getInstance().getCal();
            TransFragment transFragment = fragment;
            // The field doubles as an open-dialog guard: repeat taps do nothing until the
            // CalendarDismissListener given to the builder sets it back to null.
            if (transFragment.calendarDialog == null) {
                transFragment.calendarDialog = new CalendarDialog.Builder(fragment.getActivity()).setType(cal.getType()).onDismissListener(new CalendarDismissListener(this)).create();
                fragment.calendarDialog.show();
            }
        }
    }
}
