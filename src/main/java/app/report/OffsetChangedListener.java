/*
 * Fades two views together as the app bar collapses, giving both the same alpha, which is computed
 * from the bar's scroll offset.
 */
package app.report;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final View firstView;
    public final View secondView;

    public OffsetChangedListener(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        // AppBarLayout reports zero when fully expanded and negative offsets as it collapses, so
        // the absolute value is the distance scrolled.
        int currentScroll = Math.abs(offset);
        float fadeRange = scrollRange * 0.8f;
        // Cosine ease from fully visible at the top to hidden at 80% of the scroll range
        float alpha1 = (float) (Math.cos(((fadeRange - Math.min(currentScroll, fadeRange)) * 1.0f / fadeRange + 1.0f) * 3.141592653589793d) / 2.0d + 0.5d);
        float alpha;
        // With a scroll range of 100 the fade range is 80: offset 0 gives cos(2π), so alpha 1;
        // offset -40 gives cos(1.5π), so 0.5; -80 or beyond is capped to cos(π), so 0. The clamp
        // keeps rounding inside 0 to 1.
        if (alpha1 > 1.0f) {
            alpha = 1.0f;
        } else if (alpha1 < 0.0f) {
            alpha = 0.0f;
        } else {
            alpha = alpha1;
        }
        this.firstView.setAlpha(alpha);
        this.secondView.setAlpha(alpha);
	}
}
