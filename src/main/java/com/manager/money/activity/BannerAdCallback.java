/*
 * Receives the result of a banner ad load started by BackgroundActionTask cases 10 and 12. Once an
 * ad has loaded, it picks an adapter and shows it on the screen that asked for it. Variant 0 reads
 * a BannerAdLoader from the task's payload, and any other variant reads a HomeBannerLoader.
 */
package com.manager.money.activity;

import app.ui.util.AdStats;
import src.ad.adapters.AdAdapter2;
import src.ad.adapters.AdAdapters;

import java.util.ArrayList;

public final class BannerAdCallback extends AdStats {
    public final int variant;
    /**
     * Must be the BackgroundActionTask that started the load, because onAdLoaded casts it back to
     * reach the loader in its payload.
     */
    public final Runnable callback;

    public BannerAdCallback(int variant, Runnable callback) {
        super();
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0 : {
                final ArrayList<String> netNames = new ArrayList<>();
                netNames.add("ab_banner_h");
                netNames.add("ab_banner");
                netNames.add("lovin_banner");
                final BackgroundActionTask task = (BackgroundActionTask) callback;
                // The same three network names are offered in both branches. Variant 0 passes both
                // placement names, while the home variant passes only "main_real_banner". A null
                // result leaves the banner unshown.
                final AdAdapter2 netName = AdAdapters.select(((BannerAdLoader) task.payload).activity, netNames, true, "create_real_banner", "main_real_banner");
                if (netName != null) {
                    ((BannerAdLoader) task.payload).activity.showBannerAd(netName);
                    break;
                }
                break;
            }
            default : {
                final ArrayList<String> netNames = new ArrayList<>();
                netNames.add("ab_banner_h");
                netNames.add("ab_banner");
                netNames.add("lovin_banner");
                final BackgroundActionTask task = (BackgroundActionTask) callback;
                final AdAdapter2 netName = AdAdapters.select(((HomeBannerLoader) task.payload).activity, netNames, true, "main_real_banner");
                if (netName != null) {
                    ((HomeBannerLoader) task.payload).activity.showBannerAd(netName);
                    break;
                }
                break;
            }
        }
    }

    private final void ignoreFirstText(String message) {
    }

    private final void ignoreSecondText(String message) {
    }

    @Override
    public final void onError(String message) {
        final int variant = this.variant;
    }
}
