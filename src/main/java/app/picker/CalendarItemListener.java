/*
 * Callback for a tap on a calendar entry, receiving the entry, its calendar type and its row
 * position.
 */
package app.picker;

import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

public interface CalendarItemListener {

    void onItemClick(Cal cal, CalendarType type, int position);
}
