// Stand-in for ViewPager2's private PageAwareAccessibilityProvider: the accessibility helper of one pager.
package pageraccess;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibilityHelper {
    public final ViewPager2 viewPager;

    public PagerAccessibilityHelper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
