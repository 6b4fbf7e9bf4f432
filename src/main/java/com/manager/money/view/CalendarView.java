/*
 * Hosts a ViewPager of calendar pages under a row of weekday labels. setType decides how many
 * pages exist for the chosen type and resizes the pager to fit that type's grid. It then jumps to
 * the page holding the date in MoneyDataManager's Cal and reports that page through the
 * state-change listener. scrollToNext and scrollToPre step one page within bounds and report the
 * new index the same way. A single listener thus keeps a title in step with swipes, arrow presses
 * and type changes.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.manager.money.App;
import com.manager.money.ArrayResIds;
import com.manager.money.DimenIds;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;

import app.dialog.AdManager;
import app.picker.CalendarPagerAdapter;

import java.util.Calendar;

public class CalendarView extends LinearLayout {


    public final ViewPager viewPager;
    public final CalendarPagerAdapter pagerAdapter;
    public OnCalenderStateChangeListener stateChangeListener;
    /**
     * Starts as TYPE_NONE, so the equality check in setType never skips the first call that passes
     * a real type.
     */
    public CalendarType calendarType = CalendarType.TYPE_NONE;
    public final ViewGroup weekGroup;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutResources.layout_calendar, this, true);
        setOrientation(LinearLayout.VERTICAL);
        weekGroup = (ViewGroup) findViewById(ViewIds.calendar_week_group);
        // The labels are set once here, from the current ledger's week start.
        setWeekStartChange(MoneyDataManager.getInstance().getCurrentLedger().getWeekStart());
        viewPager = (ViewPager) findViewById(ViewIds.calendar_vp);
        pagerAdapter = new CalendarPagerAdapter();
        // No pages exist until setType sets a count for a real type.
        pagerAdapter.pageCount = 0;
        pagerAdapter.pageSpacing = 0;
        pagerAdapter.calendarType = calendarType;
        pagerAdapter.pageSpacing = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_8dp);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (stateChangeListener != null) {
                    stateChangeListener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setWeekStartChange(int startDay) {
        if (weekGroup == null) {
            return;
        }
        // Rotates the weekday names by startDay-1. With seven names and startDay 2, the labels
        // read names 1 to 6, then wrap to name 0. Wrapping is handled by a single subtraction, so
        // startDay is expected to lie between 1 and the array length. Only TextView children
        // advance the index.
        int baseOffset = startDay - 1;
        int index = 0;
        for (int i = 0; i < weekGroup.getChildCount(); i++) {
            View view = weekGroup.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Resources resources = getContext().getResources();
                String[] shortWeeks = resources.getStringArray(ArrayResIds.week_array);
                int currIndex = baseOffset + index;
                if (currIndex >= shortWeeks.length) {
                    currIndex = currIndex - shortWeeks.length;
                }
                textView.setText(shortWeeks[currIndex]);
                index++;
            }
        }
    }

    public void scrollToNext(boolean anim) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }
        // The step is skipped at the last page; otherwise the pager moves and the listener is
        // given the new index.
        int currItem = viewPager.getCurrentItem();
        int nextItem = currItem + 1;
        int pageCount = pagerAdapter.pageCount;
        if (nextItem < pageCount) {
            viewPager.setCurrentItem(nextItem, anim);
            if (stateChangeListener != null) {
                stateChangeListener.onPageChanged(nextItem);
            }
        }
    }

    public void scrollToPre(boolean anim) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }
        // At page 0 the step does nothing.
        int currItem = viewPager.getCurrentItem();
        int nextItem = currItem - 1;
        if (nextItem >= 0) {
            viewPager.setCurrentItem(nextItem, anim);
            if (stateChangeListener != null) {
                stateChangeListener.onPageChanged(nextItem);
            }
        }
    }

    public void setOnCalenderStateChangeListener(OnCalenderStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setType(CalendarType type) {
        // Repeating the current type does nothing, so the pager is not reset to the selected date.
        if (calendarType == type) {
            return;
        }
        calendarType = type;
        pagerAdapter.calendarType = calendarType;
        if (calendarType == CalendarType.TYPE_DAILY) {
            // Daily and weekly views have one page per month from 1970 through 2037: 68 years
            // times 12 = 816 pages. The monthly view has one page per year, 68 pages.
            pagerAdapter.pageCount = (2037 - 1970 + 1) * 12;
        } else if (calendarType == CalendarType.TYPE_WEEKLY) {
            pagerAdapter.pageCount = (2037 - 1970 + 1) * 12;
        } else if (calendarType == CalendarType.TYPE_MONTHLY) {
            pagerAdapter.pageCount = 2037 - 1970 + 1;
        } else if (calendarType == CalendarType.TYPE_YEARLY) {
            int currYear = Calendar.getInstance().get(Calendar.YEAR);
            // 按每页12年向上取整
            int diff = currYear - 1973;
            int startPage = ((12 - diff % 12) % 12 + diff) / 12;
            diff = 2041 - currYear;
            int endPage = ((12 - diff % 12) % 12 + diff) / 12;
            pagerAdapter.pageCount = startPage + endPage;
        }
        // Notifies before resizing and selecting, so the pager has the new count when
        // setCurrentItem runs.
        pagerAdapter.notifyDataSetChanged();
        if (viewPager == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();

        // 确定layoutParams
        if (calendarType == CalendarType.TYPE_DAILY ||
                calendarType == CalendarType.TYPE_WEEKLY) {
            // Day views show the weekday labels and reserve six rows of 44dp+5dp. Month and year
            // views hide the labels and reserve three rows of 32dp+16dp, enough for twelve cells
            // in four columns.
            weekGroup.setVisibility(View.VISIBLE);
            layoutParams.height = (App.instance.getResources().getDimensionPixelOffset(DimenIds.size_44dp)
                    + App.instance.getResources().getDimensionPixelOffset(DimenIds.size_5dp)) * 6;
        } else if (calendarType == CalendarType.TYPE_MONTHLY ||
                calendarType == CalendarType.TYPE_YEARLY) {
            weekGroup.setVisibility(View.GONE);
            layoutParams.height = (App.instance.getResources().getDimensionPixelOffset(DimenIds.size_32dp)
                    + App.instance.getResources().getDimensionPixelOffset(DimenIds.size_16dp)) * 3;
        }

        viewPager.setLayoutParams(layoutParams);

        Cal cal = MoneyDataManager.getInstance().getCal();
        int selectedItem = 0;
        if (calendarType == CalendarType.TYPE_DAILY ||
                calendarType == CalendarType.TYPE_WEEKLY) {
            // Picks the page holding the shared Cal, with months counted from 1. For March 2025
            // this gives 55*12+3-1 = 662 for daily or weekly, 55 for monthly, and (2025 minus
            // getStartYear())/12 for yearly.
            selectedItem = (cal.getYear() - 1970) * 12 + cal.getMonth() - 1;
        } else if (calendarType == CalendarType.TYPE_MONTHLY) {
            selectedItem = (cal.getYear() - 1970);
        } else {
            selectedItem = (cal.getYear() - AdManager.getStartYear()) / 12;
        }
        // Jumps without animation, then reports the index itself so the title matches the new
        // page.
        viewPager.setCurrentItem(selectedItem, false);
        if (stateChangeListener != null) {
            stateChangeListener.onPageChanged(selectedItem);
        }
    }

    /**
     * Receives the zero-based page index after a swipe, an arrow step or a setType call.
     */
    public interface OnCalenderStateChangeListener {
        public void onPageChanged(int position);


    }
}
