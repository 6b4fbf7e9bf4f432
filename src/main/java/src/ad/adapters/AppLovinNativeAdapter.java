/*
 * Wraps an AppLovin MAX native ad as an AdAdapter. load requires an Activity context, creates the
 * MaxNativeAdLoader once, attaches a fresh AppLovinNativeAdListener and starts loading plus a
 * timeout. That listener then fills nativeAd and nativeAdView, which getView returns.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import config.DebugFlags;

public final class AppLovinNativeAdapter extends AdAdapter implements MaxAdRevenueListener {

    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Both set by AppLovinNativeAdListener on each successful load; the old nativeAd is first
     * destroyed through nativeAdLoader.
     */
    public MaxAd nativeAd;
    public MaxNativeAdView nativeAdView;

    public AppLovinNativeAdapter(String adUnitId, String adType) {
        super(adUnitId, adType);
    }

    @Override
    public View getView(Context context) {
        // Returns null until a load has succeeded; the context argument is not used.
        return nativeAdView;
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        this.listener = listener;
        // The loader's constructor takes an Activity, so any other context is rejected through the
        // callback.
        if (!(context instanceof Activity)) {
            listener.onError("No activity context found!");
            if (DebugFlags.enabled) {
                throw new RuntimeException("applovin interstitial need activity context !");
            }
            return;
        }
        if (nativeAdLoader == null) {
            nativeAdLoader = new MaxNativeAdLoader(adUnitId, (Activity) context);
        }

        // A new listener replaces the earlier one on every load; each wraps this adapter, so
        // results land in the same fields.
        nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(this));

        nativeAdLoader.loadAd();
        // Every load callback cancels this timeout, as in the interstitial adapter.
        startTimeout();
    }

    @Override
    public String getAdType() {
        return "lovin_media";
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {


    }
}
