/*
 * Handles a tap on a cell from CalendarRankAdapter. Cells whose year falls outside the allowed
 * range do nothing; otherwise the adapter's listener gets the cell, the adapter's extra value and
 * the position captured when the listener was built.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarRankAdapter adapter;
    public final Cal cal;
    public final int position;

    public CalendarDayClickListener(CalendarRankAdapter calendarRankAdapter, Cal cal, int i) {
        this.adapter = calendarRankAdapter;
        this.cal = cal;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Cal cal = this.cal;
        // Only years from 1970 to 2037 can be opened.
        if (cal.getYear() < 1970 || cal.getYear() > 2037) {
            return;
        }
        CalendarRankAdapter calendarRankAdapter = this.adapter;
        // The adapter's listener must be a CalendarItemListener or null, and its extra must be a
        // CalendarType. Both are read on every tap rather than at bind time.
        CalendarItemListener calendarItemListener = (CalendarItemListener) calendarRankAdapter.listener;
        if (calendarItemListener != null) {
            calendarItemListener.onItemClick(cal, (CalendarType) calendarRankAdapter.extra, this.position);
        }
    }
}
