/*
 * Forwards a tap on a calendar row to the owner's CalendarItemListener with the row's Cal, the
 * adapter's CalendarType extra and the position. This happens only when a listener is set and the
 * day's year lies between 1970 and 2037 inclusive.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

public final class CalendarYearClickListener implements View.OnClickListener {
    public final CalendarRankAdapter owner;
    public final Cal day;
    public final int position;

    public CalendarYearClickListener(CalendarRankAdapter owner, Cal day, int position) {
        this.owner = owner;
        this.day = day;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ((CalendarItemListener) owner.listener != null && day.getYear() >= 1970 && day.getYear() <= 2037) {
            ((CalendarItemListener) owner.listener).onItemClick(day, (CalendarType) owner.extra, position);
        }
    }
}
