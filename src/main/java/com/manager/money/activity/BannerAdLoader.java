/*
 * Handles ad load results for InputActivity, with mode choosing the behaviour. In mode 0, a
 * successful load asks AdAdapters for an adapter from three banner types and two position ids and
 * passes it to showBannerAd. A failure in mode 0 retries through BackgroundActionTask 10 one
 * second later. In other modes, a successful load replaces the view in adContainer, logs and
 * counts a home_bottom show, and updates the isAdLoaded and isAdRefreshable flags. Errors are
 * ignored in the other modes.
 */
package com.manager.money.activity;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;

import app.ui.util.AdStats;
import app.analytics.AnalyticsLogger;
import core.AppInstance;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;
import app.analytics.AnalyticsLogger;

public final class BannerAdLoader extends AdStats {
    public final int mode;
    public final InputActivity activity;

    public BannerAdLoader(InputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void handleResult(String result) {
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0: {
                // The type list is passed in this order, and only mode 0 includes lovin_banner and
                // the applovin_banner position.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("ab_banner_h");
                arrayList.add("ab_banner");
                arrayList.add("lovin_banner");
                String[] posId = new String[]{"create_real_banner", "applovin_banner"};
                InputActivity activity = this.activity;
                AdAdapter2 adapter = AdAdapters.getAdapter(activity, arrayList, false, posId);
                if (adapter != null) {
                    activity.showBannerAd(adapter);
                }
                return;
            }
            default: {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("ab_banner_h");
                arrayList.add("ab_banner");
                String[] stringArray = new String[]{"main_real_banner"};
                InputActivity activity = this.activity;
                AdAdapter2 adapter = AdAdapters.getAdapter(activity, arrayList, true, stringArray);
                if (adapter != null) {
                    // The old view's auto refresh is stopped only while isAdRefreshable is true. A
                    // view that is not a MaxAdView fails the cast, and that exception is
                    // swallowed.
                    if (activity.adView != null && activity.isAdRefreshable) {
                        try {
                            MaxAdView maxAdView = (MaxAdView) activity.adView;
                            maxAdView.stopAutoRefresh();
                        } catch (Exception unused) {
                        }
                    }
                    activity.adView = adapter.getView(activity);
                    // If getView returns null, the container and both flags are left as they were.
                    if (activity.adView != null && activity.adContainer != null) {
                        activity.adContainer.removeAllViews();
                        activity.adContainer.addView(activity.adView);
                        activity.adContainer.setVisibility(View.VISIBLE);
                        AnalyticsLogger.logAdShow(AnalyticsLogger.getInstance(), "home_bottom");
                        src.ad.adapters.AdShowCounter.getInstance().countShow(adapter, "home_bottom");
                        activity.isAdLoaded = true;
                        // After a show, isAdRefreshable becomes false, so the next swap skips
                        // stopAutoRefresh unless something sets the flag again.
                        activity.isAdRefreshable = false;
                        // The create_real_banner loader is preloaded only when the banner just
                        // shown is not of type ab_banner_h.
                        if (!adapter.getAdType().equals("ab_banner_h")) {
                            AdAdapters.getLoader(activity, "create_real_banner").preload(activity);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onError(String result) {
        switch (mode) {
            case 0:
                // The retry is posted through the app handler with a 1000 ms delay.
                AppInstance.getInstance().handler.postDelayed(new BackgroundActionTask(10, this), 1000L);
                return;
            default:
        }
    }
}
