/*
 * Ends an app-open load. Success stores the ad and its load time, tells the listeners and stops
 * the timeout; failure reports the error and stops the timeout.
 */
package src.ad.adapters;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdAdapter owner;
    public OpenAdLoadCallback(AppOpenAdAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);

        Log.e("opend", "openAd Load failed ");
        AppOpenAdAdapter adapter = this.owner;
        if(owner.listener != null) {
            owner.listener.onError("ErrorCode: " + error.toString());
        }
        adapter.cancelTimeout();

        // Relies on the SDK passing a non-null error, since toString is called on it.
        adapter.notifyError(error.toString());
    }

    @Override
    public void onAdLoaded(AppOpenAd obj) {
        AppOpenAd ad = (AppOpenAd)obj;
        AppOpenAdAdapter adapter = this.owner;

        adapter.appOpenAd = ad;
        adapter.loadedAt = System.currentTimeMillis();

        Log.e("opend", "openAd Loaded ok " + ad + "  " + adapter.listener);

        if(adapter.listener != null) {
            adapter.listener.onAdLoaded(owner);
        }
        // The timeout is cleared before notifyLoaded, whereas the interstitial path clears it
        // after.
        adapter.cancelTimeout();

        adapter.notifyLoaded();
    }
}
