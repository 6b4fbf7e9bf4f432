/*
 * Renders one calendar page as a RecyclerView of Cal cells, rebuilt by init for a page index and a
 * calendar type. init picks the layout manager, spacing and cell list: day cells for daily and
 * weekly pages, twelve months or twelve years otherwise. Tapping a cell writes its date and this
 * view's type into the Cal held by MoneyDataManager, then posts a bus event. The selection is
 * therefore shared state, not a value returned to a caller.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.BusEvent;
import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.MoneyDataManager;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

import app.dialog.AdManager;
import app.picker.CalendarItemListener;
import app.picker.CalendarRankAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarRecyclerView extends RecyclerView {

    /**
     * Cleared and refilled on every init, then handed to the adapter through setData.
     */
    public final ArrayList<Cal> items = new ArrayList<>();
    public final CalendarRankAdapter adapter = new CalendarRankAdapter(0);
    /**
     * Set by init and read by the click handler, which stores this value rather than the type
     * passed with the click.
     */
    public CalendarType calendarType;

    public OnMonthSelectedListener monthSelectedListener;

    public CalendarRecyclerView(Context context) {
        this(context, null);
    }

    public CalendarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setAdapter(adapter);

        adapter.listener = new CalendarItemListener() {
            @Override
            public void onItemClick(Cal cal, CalendarType type, int position) {
                MoneyDataManager dataManager = MoneyDataManager.getInstance();
                CalendarType type1 = calendarType;
                Cal sCal = dataManager.cal;

                // A year of 0 means the shared Cal holds no date yet. It is seeded from the
                // current date as a monthly selection, and the clicked cell, if any, then
                // overwrites it.
                if (sCal.getYear() == 0) {
                    sCal.setType(CalendarType.TYPE_MONTHLY);
                    Calendar c = Calendar.getInstance();
                    sCal.setYear(c.get(Calendar.YEAR));
                    sCal.setMonth(c.get(Calendar.MONTH));
                    sCal.setDay(c.get(Calendar.DATE));
                }
                if (cal != null) {
                    sCal.setType(type1);
                    sCal.setYear(cal.getYear());
                    sCal.setMonth(cal.getMonth());
                    sCal.setDay(cal.getDay());
                }
                // The event is posted 200 ms after the click through this view's handler, so it
                // runs on the main thread after the shared Cal has been updated.
                CalendarRecyclerView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BusEvent.post(203, null, null);
                    }
                }, 200);
            }
        };
    }

    public void init(Context context, CalendarType type, int index) {
        this.calendarType = type;
        items.clear();
        // Removes every decoration first, because init can run again on the same view and old
        // decorations would otherwise stack their spacing.
        while (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }

        Cal cal = MoneyDataManager.getInstance().getCal();
        int weekStartAt = MoneyDataManager.getInstance().getCurrentLedger().getWeekStart();
        int columnSpacing = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_4dp);
        int rowSpacing = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_16dp);
        if (calendarType == CalendarType.TYPE_DAILY) {
            setLayoutManager(new GridLayoutManager(context, 7));
            addItemDecoration(new GridDecoration(7, columnSpacing));
            //设置日历
            int year = (index) / 12 + 1970;
            int month = (index % 12) + 1;
            items.addAll(AdManager.getCalendarDays(year, month, cal,
                    weekStartAt, calendarType));
            adapter.setData(calendarType, items);

        } else if (calendarType == CalendarType.TYPE_WEEKLY) {
            // Weekly pages take their data from the same getCalendarDays call, with the week start
            // and type passed through, but lay it out as a single vertical column.
            setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            addItemDecoration(new LinearDecoration(columnSpacing));
            //设置日历
            int year = (index) / 12 + 1970;
            int month = (index % 12) + 1;
            items.addAll(AdManager.getCalendarDays(year, month, cal,
                    weekStartAt, calendarType));
            adapter.setData(calendarType, items);

        } else if (calendarType == CalendarType.TYPE_MONTHLY) {
            setLayoutManager(new GridLayoutManager(context, 4));
            addItemDecoration(new GridDecoration(4, rowSpacing));
            // 设置12个月
            int year = index + 1970;
            ArrayList<Cal> calArrayList = new ArrayList<>();
            for (int m = 0; m < 12; m++) {
                Cal c = new Cal();
                c.setYear(year);
                c.setMonth(m + 1);
                c.setDay(1);
                // A month is marked only when it matches the shared Cal and that Cal was chosen in
                // monthly mode, so a day picked in daily mode does not mark its month.
                if (c.equalsMonth(cal)) {
                    CalendarType type1 = cal.getType();
                    if (type1 == CalendarType.TYPE_MONTHLY) {
                        c.setCurrentDay(true);
                    }
                }
                calArrayList.add(c);
            }
            items.addAll(calArrayList);
            adapter.setData(calendarType, items);
        } else if (calendarType == CalendarType.TYPE_YEARLY) {
            setLayoutManager(new GridLayoutManager(context, 4));
            addItemDecoration(new GridDecoration(4, rowSpacing));
            //设置12年
            int startYear = AdManager.getStartYear() + index * 12;
            ArrayList<Cal> calArrayList = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                Cal c = new Cal();
                int year = startYear + i;
                c.setYear(year);
                c.setMonth(1);
                c.setDay(1);

                int currYear = year;
                // Only years from 1970 to 2037, the span the daily and monthly pagers cover, get
                // the setCurrentMonth flag.
                if (currYear >= 1970
                        && currYear <= 2037) {
                    c.setCurrentMonth(true);
                }

                // As with months, a year is marked only when it matches the shared Cal and the
                // selection was made in yearly mode.
                if (c.equalsYear(cal)) {
                    CalendarType type1 = cal.getType();
                    if (type1 == CalendarType.TYPE_YEARLY) {
                        c.setCurrentDay(true);
                    }
                }
                calArrayList.add(c);
            }
            items.addAll(calArrayList);
            adapter.setData(calendarType, items);
        }
    }

    public final void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.monthSelectedListener = listener;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }
}
