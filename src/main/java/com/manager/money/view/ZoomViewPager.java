/*
 * A ViewPager whose pages shrink and shift according to their distance from the pager's center,
 * using CustomPagerTransformer. One page is kept loaded on each side, and the pager starts at page
 * 0.
 */
package com.manager.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.manager.money.App;
import com.manager.money.DimenIds;

public class ZoomViewPager extends ViewPager {

    public ZoomViewPager(Context context) {
        this(context, null);
    }

    public ZoomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        App.instance.getResources().getDimensionPixelOffset(DimenIds.size_8dp);
        // Passing true draws pages in reverse order.
        setPageTransformer(true, new CustomPagerTransformer());
        setOffscreenPageLimit(1);
        setCurrentItem(0);
    }

    public class CustomPagerTransformer implements ViewPager.PageTransformer {

        public ViewPager viewPager;

        @Override
        public void transformPage(View view, float position) {
            // The pager is found from the first transformed page's parent and cached; until one is
            // found, pages are left unchanged.
            if (viewPager == null) {
                if (view.getParent() instanceof ViewPager) {
                    viewPager = (ViewPager) view.getParent();
                }
            }

            if (viewPager == null) {
                return;
            }
            int leftInScreen = view.getLeft() - viewPager.getScrollX();
            int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
            // offsetX is the page center's distance in pixels from the pager center; negative
            // means left of center.
            int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
            // Pages farther than one pager width from the center are left untouched
            if (offsetX >= -viewPager.getMeasuredWidth() && offsetX <= viewPager.getMeasuredWidth()) {
                // Example: pager 1000px and offsetX 500 give a rate of 0.05 and a scale of 0.95,
                // and -(500 / 2) * 0.05 shifts the page 12.5px left. At offsetX -500 the page
                // shifts right, so side pages are pulled toward the center.
                float offsetRate = 0.1f * offsetX / viewPager.getMeasuredWidth();
                float scaleFactor = 1 - Math.abs(offsetRate);
                if (scaleFactor > 0) {
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    view.setTranslationX(-Math.abs(offsetX) / 2 * offsetRate);
                }
            }
        }
    }
}
