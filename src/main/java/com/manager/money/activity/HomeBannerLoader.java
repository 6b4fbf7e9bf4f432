/*
 * Reacts to banner ad load results for MainActivity in one of two modes chosen by type. Mode 0
 * picks a loaded banner from three types and passes it to the activity's showAd, retrying after
 * one second on error. Other modes pick from two types, swap the new view into the activity's ad
 * container, record the impression and, unless the shown ad is ab_banner_h, start loading the next
 * main_real_banner.
 */
package com.manager.money.activity;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import app.ui.util.AdStats;
import app.analytics.AnalyticsLogger;
import core.AppInstance;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;

public final class HomeBannerLoader extends AdStats {

    /**
     * 0 selects the showAd path with retry; any other value selects the direct container swap,
     * which ignores errors.
     */
    public final int type;
    public final MainActivity activity;

    public HomeBannerLoader(MainActivity mainActivity, int i) {
        super();
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // app.ui.util.AdStats
    public final void onAdLoaded() {
        switch (this.type) {
            case 0: {
                ArrayList arrayList = new ArrayList();
                arrayList.add("ab_banner_h");
                arrayList.add("ab_banner");
                arrayList.add("lovin_banner");
                MainActivity mainActivity = this.activity;
                // Null when none of the listed types has a loaded ad, in which case nothing is
                // shown.
                AdAdapter2 adapter = AdAdapters.getLoadedAdapter(mainActivity, arrayList, false, "main_real_banner", "applovin_banner");
                if (adapter != null) {
                    mainActivity.showAd(adapter);
                    return;
                }
                return;
            }
            default: {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add("ab_banner_h");
                arrayList2.add("ab_banner");
                MainActivity mainActivity2 = this.activity;
                AdAdapter2 adapter2 = AdAdapters.getLoadedAdapter(mainActivity2, arrayList2, true, "main_real_banner");
                if (adapter2 != null) {
                    View view = mainActivity2.adView;
                    // The previous banner's auto refresh is stopped only when it exists and was
                    // flagged refreshable; the cast sits inside try, so a view that is not a
                    // MaxAdView is skipped silently.
                    if (view != null && mainActivity2.isAdRefreshable) {
                        try {
                            ((MaxAdView) view).stopAutoRefresh();
                        } catch (Exception unused) {
                        }
                    }
                    // adView is replaced even when the container is null, though the new view is
                    // then never attached.
                    mainActivity2.adView = adapter2.getView(mainActivity2);
                    View view2 = mainActivity2.adView;
                    if (view2 != null) {
                        if (mainActivity2.adContainer != null) {
                            // The container holds only the current banner.
                            mainActivity2.adContainer.removeAllViews();
                            mainActivity2.adContainer.addView(mainActivity2.adView);
                            mainActivity2.adContainer.setVisibility(View.VISIBLE);
                            AnalyticsLogger.logAdShow(AnalyticsLogger.getInstance(), "home_bottom");
                            src.ad.adapters.AdShowCounter.getInstance().countShow(adapter2, "home_bottom");
                            // Marks the banner as shown and not refreshable, so the next swap does
                            // not try to stop its refresh.
                            mainActivity2.isAdLoaded = true;
                            mainActivity2.isAdRefreshable = false;
                            // Any other ad type starts a fresh main_real_banner load at once.
                            if (adapter2.getAdType().equals("ab_banner_h")) {
                                return;
                            }
                            AdAdapters.getAdLoader(mainActivity2, "main_real_banner").load(mainActivity2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override // app.ui.util.AdStats
    public final void onError(String str) {
        switch (this.type) {
            case 0: {
                // Retry loading the banner after a short delay
                AppInstance.getInstance().handler.postDelayed(new BackgroundActionTask(12, this), 1000L);
                return;
            }
            // Errors in the other mode are dropped with no retry.
            default:
                return;
        }
    }

    private final void reportEvent(String str) {
        switch (this.type) {
            default:
                return;
        }
    }
}
