/*
 * Makes a pager look endless by reporting Integer.MAX_VALUE pages and mapping each position onto
 * the pages list modulo its size, so with three pages position 7 shows page 1. pages must not be
 * empty, because an empty list makes the modulo divide by zero.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class InfinitePagerAdapter extends PagerAdapter {
    public ArrayList<View> pages = new ArrayList<>();

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArrayList<View> pages = this.pages;
        container.addView(pages.get(position % pages.size()));
        return pages.get(position % pages.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view here lets it be added again when its position comes back.
        container.removeView((View) object);
    }

}
