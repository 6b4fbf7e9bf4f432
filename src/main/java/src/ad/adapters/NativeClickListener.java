/*
 * Turns the native ad's unconfirmed click into notifyClicked on the owning adapter; cancellations
 * are ignored.
 */
package src.ad.adapters;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeClickListener implements NativeAd.UnconfirmedClickListener {
    public final NativeLoadListener owner;

    public NativeClickListener(NativeLoadListener listener) {
        this.owner = listener;
    }

    @Override
    public void onUnconfirmedClickCancelled() {
    }

    @Override
    public void onUnconfirmedClickReceived(String assetName) {
        try {
            NativeAdAdapter adapter = owner.owner;
            // Any Exception from the notify chain is caught here, so it does not reach the SDK.
            adapter.notifyClicked();
        } catch(Exception e) {
        }
    }
}
