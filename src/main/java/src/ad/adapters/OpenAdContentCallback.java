/*
 * Receives full-screen events for a shown app-open ad; none of them notify listeners or change
 * adapter state.
 */
package src.ad.adapters;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class OpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdAdapter owner;
    public OpenAdContentCallback(AppOpenAdAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Objects.toString(this.owner.listener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
