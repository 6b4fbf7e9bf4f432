/*
 * Accepts a loaded native ad into NativeAdAdapter, notifies the listeners, stops the timeout and
 * hooks up click reporting. Ads missing a required asset are dropped with no notification here.
 */
package src.ad.adapters;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdAdapter owner;

    public NativeLoadListener(NativeAdAdapter nativeAdAdapter) {
        this.owner = nativeAdAdapter;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdAdapter adapter = this.owner;
        try {
            // Only accept ads that carry a headline, body and call to action
            if(nativeAd != null && nativeAd.getHeadline() != null && nativeAd.getBody() != null && nativeAd.getCallToAction() != null) {
                // Destroys the replaced ad unless the SDK delivered the same instance again, since
                // that instance is about to be kept.
                if(adapter.nativeAd != null && adapter.nativeAd != nativeAd) adapter.nativeAd.destroy();
                adapter.nativeAd = nativeAd;
                adapter.loadedAt = System.currentTimeMillis();
                adapter.notifyLoaded();
                adapter.cancelTimeout();
                nativeAd.setUnconfirmedClickListener(new NativeClickListener(this));
            }
        } catch (Exception e) {
        }
    }
}
