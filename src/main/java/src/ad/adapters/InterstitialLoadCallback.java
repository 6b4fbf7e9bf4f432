/*
 * Ends an interstitial load started by InterstitialAdAdapter. Success stores the ad and its load
 * time and notifies the listeners. Failure notifies an error and, when DebugFlags.enabled is set,
 * also shows it as a toast. Both paths stop the timeout.
 */
package src.ad.adapters;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import config.DebugFlags;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdAdapter owner;
    public InterstitialLoadCallback(InterstitialAdAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        String message = "null";
        Integer code = null;
        if (error != null) {
            code = Integer.valueOf(error.getCode());
            message = error.getMessage();
        }
        InterstitialAdAdapter adapter = this.owner;
        // Joins the message and code, e.g. "No fill 3"; a null error gives "null null".
        String errorText = message + " " + code;
        adapter.notifyError(errorText);
        boolean debug = DebugFlags.enabled;
        if(debug) {
            // The toast is posted through AdAdapters.mainHandler rather than made on this
            // callback's thread.
            AdAdapters.mainHandler.post(new ToastRunnable(errorText, 0));
        }
        this.owner.cancelTimeout();
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd)obj;
        this.owner.interstitialAd = ad;
        this.owner.loadedAt = System.currentTimeMillis();
        this.owner.notifyLoaded();
        // Cancelled after notifyLoaded, so listeners hear of the load before the timeout is
        // cleared.
        this.owner.cancelTimeout();
    }
}
