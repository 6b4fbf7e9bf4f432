/*
 * Loads a Google interstitial through InterstitialLoadCallback, which stores it in interstitialAd,
 * and shows it full screen.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import config.DebugFlags;

public class InterstitialAdAdapter extends AdAdapter {

    public InterstitialAd interstitialAd;
    public final String adUnitId2;

    public InterstitialAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
        // The unit id used for loading is a copy of adUnitId.
        this.adUnitId2 = adUnitId;
        // Interstitials get 20 seconds before the timeout fires, instead of the base 15.
        this.timeoutMs = 20_000L;
    }

    @Override
    public void show(Activity activity, String pos) {
        this.countShow();
        // Requires a successful load first, because interstitialAd stays null until the callback
        // sets it.
        this.interstitialAd.show(activity);
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        boolean debug = DebugFlags.enabled;
        this.listener = listener;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
        InterstitialAd.load(context, this.adUnitId2, request, callback);
        this.startTimeout();
    }

    @Override
    public String getAdType() {
        return "ab_interstitial";
    }
}
