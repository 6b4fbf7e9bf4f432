package app.picker;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.manager.money.model.CalendarType;
import com.manager.money.view.CalendarRecyclerView;

/**
 * Pages of the period picker: each page is a CalendarRecyclerView filled for calendarType and its
 * page index (a month for daily and weekly, a year for monthly, twelve years for yearly).
 */
public final class CalendarPagerAdapter extends PagerAdapter {
    public int pageCount;
    public int pageSpacing;
    public CalendarType calendarType;

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarRecyclerView page = new CalendarRecyclerView(container.getContext());
        page.setPadding(pageSpacing, 0, pageSpacing, 0);
        page.init(container.getContext(), calendarType, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after a type change, because a page index means another period then.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
