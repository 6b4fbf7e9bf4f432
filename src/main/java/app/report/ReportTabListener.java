/*
 * Keeps the report tabs' custom views styled to match selection: selecting a tab passes its custom
 * view to the fragment's selected styling, unselecting passes it to the unselected styling, and
 * reselecting leaves the views as they are.
 */
package app.report;

import com.google.android.material.tabs.TabLayout;
import com.manager.money.fragment.ReportFragment;

public final class ReportTabListener implements TabLayout.OnTabSelectedListener {

    public final ReportFragment fragment;

    public ReportTabListener(ReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tab.isSelected();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.isSelected();
        this.fragment.setTextViewSelected(tab.getCustomView());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.isSelected();
        this.fragment.setTextViewUnselected(tab.getCustomView());
    }
}
