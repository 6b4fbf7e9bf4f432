/*
 * Forwards the MAX banner's load success to its AppLovinAdAdapter. Every other banner event,
 * including a failed load, is ignored, so a failure reaches the adapter's listener only when the
 * timeout fires.
 */
package src.ad.adapters;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AppLovinAdAdapter owner;
    public MaxBannerListener(AppLovinAdAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Stores the load time and stops the timeout before any listener is notified.
        long now = System.currentTimeMillis();
        AppLovinAdAdapter adapter = this.owner;
        adapter.loadedAt = now;
        adapter.cancelTimeout();
        adapter.loadedAt = System.currentTimeMillis();
        if (adapter.listener != null) {
            adapter.listener.onAdLoaded(adapter);
        }

        // Also reaches the IAdLoadListener, which the direct call above does not.
        adapter.notifyLoaded();
        adapter.cancelTimeout();
    }
}
