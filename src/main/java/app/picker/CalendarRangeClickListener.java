/*
 * Reports a tap on a calendar row that spans a start and an end Cal, passing only the start, the
 * adapter's CalendarType extra and the position to the owner's CalendarItemListener.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

public final class CalendarRangeClickListener implements View.OnClickListener {
    public final CalendarRankAdapter owner;
    public final Cal start, end;
    public final int position;

    public CalendarRangeClickListener(CalendarRankAdapter owner, Cal start, Cal end, int position) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tap is dropped unless start's year is 1970 or later and end's year is 2037 or
        // earlier, so a range ending in 2038 does nothing.
        if (start.getYear() >= 1970 && end.getYear() <= 2037) {
            CalendarItemListener listener = (CalendarItemListener) owner.listener;
            if (listener != null) {
                listener.onItemClick(start, (CalendarType) owner.extra, position);
            }
        }
    }
}
