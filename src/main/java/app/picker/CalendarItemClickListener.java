/*
 * Forwards a tap on a calendar row to the owning CalendarRankAdapter's listener, cast to
 * CalendarItemListener, along with the row's Cal, the adapter's extra cast to CalendarType, and
 * the position; with no listener set, nothing happens.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

public final class CalendarItemClickListener implements View.OnClickListener {
    public final CalendarRankAdapter owner;
    public final Cal day;
    public final int position;

    public CalendarItemClickListener(CalendarRankAdapter owner, Cal day, int position) {
        this.owner = owner;
        this.day = day;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CalendarItemListener listener = (CalendarItemListener) owner.listener;
        if (listener != null) {
            listener.onItemClick(day, (CalendarType) owner.extra, position);
        }
    }
}
