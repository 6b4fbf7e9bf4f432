/*
 * Applies the grouping picked in the spinner to the transactions fragment. The position indexes
 * spinnerAdapter.types. The chosen type is stored on both the fragment and the adapter, then the
 * time label is refreshed before the records are reloaded.
 */
package app.report;

import android.view.View;
import android.widget.AdapterView;

import com.manager.money.fragment.TransFragment;
import com.manager.money.model.CalendarType;

/** The grouping spinner of the transactions tab: the chosen grouping regroups the records. */
public final class CalendarTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TransFragment fragment;

    public CalendarTypeSelectedListener(TransFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CalendarType type = fragment.spinnerAdapter.types.get(position);
        fragment.calendarType = type;
        fragment.spinnerAdapter.selectedType = type;
        fragment.updateTimeLabel();
        fragment.loadRecords(true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
