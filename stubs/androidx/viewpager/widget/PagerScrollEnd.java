// Stand-in for ViewPager's end-of-scroll runnable (its steps are package-private there): back to idle, then lay out the pages again.
package androidx.viewpager.widget;

public final class PagerScrollEnd {
    private PagerScrollEnd() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
