/*
 * Wraps an AppLovin MAX interstitial ad as an AdAdapter and acts as its own MaxAdListener. load
 * needs an Activity context, creates the MaxInterstitialAd once and reuses it, then starts a
 * timeout. onAdLoaded and onAdLoadFailed report to the stored AdLoadCallback and to the base
 * class, then cancel that timeout, while onTimeout reports TIME_OUT. show must come after load,
 * since it dereferences the ad object built there.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import config.DebugFlags;

public final class AppLovinInterstitialAdapter extends AdAdapter implements MaxAdListener {

    public MaxInterstitialAd interstitialAd;
    public MaxAd             loadedAd;

    public AppLovinInterstitialAdapter(String adUnitId, String adType) {
        super(adUnitId, adType);
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        this.listener = listener;
        // A non-Activity context fails at once through the callback; with debug flags on, a
        // RuntimeException is thrown after the callback has run.
        if (!(context instanceof Activity)) {
            listener.onError("No activity context found!");
            if (DebugFlags.enabled) {
                throw new RuntimeException("applovin interstitial need activity context !");
            }
            return;
        }
        // The ad object and its listener are created on the first load only; later loads reuse
        // that instance, still bound to the first Activity passed.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(adUnitId, (Activity) context);
            interstitialAd.setListener(this);
        }
        interstitialAd.loadAd();
        startTimeout();
    }

    @Override
    public void show(Activity activity, String placement) {
        countShow();
        // countShow runs even when the ad is not ready; in that case nothing is shown.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd(placement);
        }
    }

    @Override
    public String getAdType() {
        return "lovin_media_interstitial";
    }

    @Override
    public void onTimeout() {
        if (listener != null) {
            listener.onError("TIME_OUT");
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The ad and its load time in milliseconds are stored before the callback runs, so a
        // callback reading them sees the new values.
        loadedAd = ad;
        loadedAt = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdLoaded(this);
        }
        this.loadedAt = System.currentTimeMillis();
        notifyLoaded();
        cancelTimeout();
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The callback gets the MaxError's string form, while the base class gets its message
        // followed by the numeric code.
        if (listener != null) {
            listener.onError("ErrorCode: " + error);
        }
        Integer errorCode = error.getCode();
        String msg = error.getMessage() + " " + errorCode;
        notifyError(msg);
        // In debug builds the same text is also posted as a toast through the shared main handler.
        if (DebugFlags.enabled) {
            AdAdapters.mainHandler.post(new ToastRunnable(msg, 2));
        }
        cancelTimeout();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
