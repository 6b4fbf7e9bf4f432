/*
 * Receives MAX native ad events for one AppLovinNativeAdapter and writes results straight into
 * that adapter's public fields. A successful load stores the new ad, its view and the load time.
 * Both success and failure go to the adapter's notify methods and cancel its timeout.
 */
package src.ad.adapters;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import config.DebugFlags;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {

    public final AppLovinNativeAdapter adapter;

    public AppLovinNativeAdListener(AppLovinNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed through the adapter's loader before being overwritten, so
        // the adapter holds at most one ad.
        if (adapter.nativeAd != null) {
            adapter.nativeAdLoader.destroy(adapter.nativeAd);
        }
        adapter.nativeAd = ad;
        adapter.nativeAdView = nativeAdView;
        adapter.loadedAt = System.currentTimeMillis();
        adapter.notifyLoaded();
        adapter.cancelTimeout();

        // failures of the config lookup are ignored
        try {
            String adType = adapter.eventPrefix;
            if (AdAdapters.adConfigs.get(adType) == null) {
                throw null;
            }
            throw new ClassCastException();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, MaxError error) {
        // With a null error the message becomes "null null": failReason defaults to the text null
        // and errorCode stays a null reference, which concatenation also prints as null.
        String errorCode = null;
        String failReason = "null";
        if (error != null) {
            errorCode = error.getCode() + "";
            failReason = error.getMessage();
        }

        // For example, message "abc" with code 7 gives "abc 7".
        String msg = failReason + " " + errorCode;
        adapter.notifyError(msg);
        if (DebugFlags.enabled) {
            AdAdapters.mainHandler.post(new ToastRunnable(msg, 3));
        }
        adapter.cancelTimeout();
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {

    }
}
