/*
 * Adapts a Smaato banner load to AdMob mediation callbacks. loadAd stores the load callback,
 * builds a BannerView with auto reload off and this object as its listener, and starts the
 * request. On success the view is wrapped in a MediationBannerAd and passed to onSuccess. The
 * callback that onSuccess returns then receives impression and click events. Load failures and TTL
 * expiry go to onFailure as AdError values. onDestroy detaches and destroys the view and clears
 * all three fields, so any later event finds null callbacks and does nothing.
 */
package com.smaato.sdk.adapters.admob.banner;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.Objects;

public class SMAAdMobBannerViewAd implements BannerView.EventListener {

    @NonNull
    private static final String TAG = SMAAdMobBannerViewAd.class.getSimpleName();
    /**
     * Package-private view created by loadAd and set back to null by onDestroy.
     */
    BannerView bannerView;
    /**
     * Set by loadAd; while null (before loadAd or after onDestroy), load success, failure and
     * expiry events are dropped.
     */
    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Set only when a load succeeds, so impression and click events that arrive earlier are
     * ignored.
     */
    private MediationBannerAdCallback bannerAdCallback;

    public void loadAd(final String adUnitId, BannerAdSize bannerAdSize, Context context, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        bannerView = new BannerView(context);
        // With auto reload disabled, the view loads only when loadAd is called, which matches the
        // single load callback stored above.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // The listener is attached before loadAd so that the load result reaches this object.
        bannerView.setEventListener(this);
        bannerView.setMediationAdapterVersion("20.3.0");
        bannerView.setMediationNetworkSDKVersion("20.3.0");
        bannerView.setMediationNetworkName("SMAAdMobSmaatoBannerAdapter");
        bannerView.loadAd(adUnitId, bannerAdSize);
    }

    @Override
    public void onAdLoaded(@NonNull BannerView bannerView) {
        Objects.onNotNull(mediationAdLoadCallback, callback -> notifyLoaded(this, bannerView, callback));
    }

    @Override
    public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
        // The error text comes from the enum's toString and is logged before it is reported.
        final String msg = "Smaato banner ad failed to load. Error: " + bannerError.toString();
        Log.e(TAG, msg);
        Objects.onNotNull(mediationAdLoadCallback, callback -> callback
                .onFailure(createAdError(bannerError, msg)));
    }

    @Override
    public void onAdTTLExpired(@NonNull BannerView bannerView) {
        // Expiry is reported as an invalid-request load failure through failAdExpired.
        Objects.onNotNull(mediationAdLoadCallback, callback -> failAdExpired(callback));
    }

    @Override
    public void onAdImpression(@NonNull BannerView bannerView) {
        Objects.onNotNull(bannerAdCallback, MediationBannerAdCallback::reportAdImpression);
    }

    @Override
    public void onAdClicked(@NonNull BannerView bannerView) {
        // A single click reports clicked, opened and left application, in that order; each call is
        // skipped while no ad callback is bound.
        Objects.onNotNull(bannerAdCallback, MediationBannerAdCallback::reportAdClicked);
        Objects.onNotNull(bannerAdCallback, MediationBannerAdCallback::onAdOpened);
        Objects.onNotNull(bannerAdCallback, MediationBannerAdCallback::onAdLeftApplication);
    }

    public static void failAdExpired(@NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        failWithMessage("Smaato banner ad expired.", mediationAdLoadCallback);
    }

    public static void failLoad(@NonNull BannerError bannerError, @NonNull String msg, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        failWithError(bannerError, msg, mediationAdLoadCallback);
    }

    public static void notifyLoaded(@NonNull SMAAdMobBannerViewAd adapter, @NonNull BannerView bannerView, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        adapter.bindLoadedView(bannerView, mediationAdLoadCallback);
    }

    /**
     * Maps the banner error to an AdError code under one fixed domain: INVALID_REQUEST gives 1,
     * NETWORK_ERROR gives 2, NO_AD_AVAILABLE gives 3, and any other value gives 0. For example,
     * NETWORK_ERROR with message m yields AdError(2, m, "com.smaato.android.sdk").
     */
    public static AdError createAdError(@NonNull BannerError bannerError, @NonNull String msg) {
        switch (bannerError) {
            case INVALID_REQUEST:
                return new AdError(1, msg, "com.smaato.android.sdk");
            case NETWORK_ERROR:
                return new AdError(2, msg, "com.smaato.android.sdk");
            case NO_AD_AVAILABLE:
                return new AdError(3, msg, "com.smaato.android.sdk");
            default:
                return new AdError(0, msg, "com.smaato.android.sdk");
        }
    }

    private static void failWithMessage(@NonNull String message, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(message));
    }

    private static void failWithError(@NonNull BannerError bannerError, @NonNull String message, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        mediationAdLoadCallback.onFailure(createAdError(bannerError, message));
    }

    private void bindLoadedView(@NonNull final BannerView bannerView, @NonNull final MediationAdLoadCallback mediationAdLoadCallback) {
        // The lambda is the MediationBannerAd getView method and returns the loaded view; the
        // object that onSuccess returns is cast and kept as the event callback.
        bannerAdCallback = (MediationBannerAdCallback) mediationAdLoadCallback.onSuccess((MediationBannerAd) () -> bannerView);
    }

    public void onDestroy() {
        if (bannerView != null) {
            // The listener is detached first, so no later view event calls back into this adapter.
            bannerView.setEventListener(null);
            bannerView.destroy();
        }
        mediationAdLoadCallback = null;
        bannerAdCallback = null;
        bannerView = null;
    }
}
