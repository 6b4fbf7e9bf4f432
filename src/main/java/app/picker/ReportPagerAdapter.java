package app.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed screen (report, input, category manager), each with its tab title. The
 * screens read the one page list under three names.
 */
public final class ReportPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> pages = new ArrayList<>();
    public final ArrayList<Fragment> fragments = pages;
    public final ArrayList<Fragment> fragmentList = pages;
    public final ArrayList<String> titles = new ArrayList<>();

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }

    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
