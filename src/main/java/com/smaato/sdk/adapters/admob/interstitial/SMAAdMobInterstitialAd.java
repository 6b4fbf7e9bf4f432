/*
 * Bridges a Smaato interstitial load to AdMob mediation. loadAd stores the load callback, sets
 * mediation metadata through static InterstitialBase setters, and starts Interstitial.loadAd with
 * this object as the listener. After a load, bindInterstitial passes onSuccess a
 * MediationInterstitialAd whose show call displays the ad on an Activity. It keeps the returned
 * callback for open, click, impression and close events. Load failures, ad errors and TTL expiry
 * reach the stored load callback as AdError values from create or SMAAdError. onDestroy clears
 * both callbacks, which makes later events no-ops.
 */
package com.smaato.sdk.adapters.admob.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.smaato.sdk.adapters.admob.SMAAdError;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialBase;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class SMAAdMobInterstitialAd implements EventListener {

    @NonNull
    private static final String TAG = SMAAdMobInterstitialAd.class.getSimpleName();
    /**
     * Assigned by bindInterstitial from the value onSuccess returns; it stays null until a load
     * succeeds and again after onDestroy.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    /**
     * Assigned by loadAd; every load-outcome event checks it for null before use.
     */
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * A static entry point that delegates to the instance, which stores the resulting ad callback.
     */
    public static void notifyLoaded(@NonNull SMAAdMobInterstitialAd adapter, @NonNull InterstitialAd interstitialAd, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        adapter.bindInterstitial(interstitialAd, mediationAdLoadCallback);
    }

    public static void failLoad(@NonNull SMAAdMobInterstitialAd adapter, @NonNull InterstitialRequestError interstitialRequestError, String msg, @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        adapter.failWithRequestError(interstitialRequestError, msg, mediationAdLoadCallback);
    }

    /**
     * Maps the interstitial error to an AdError code: INVALID_REQUEST gives 1, NETWORK_ERROR gives
     * 2, NO_AD_AVAILABLE gives 3, AD_UNLOADED and INTERNAL_ERROR give 0, and any other value gives
     * 3. For example, AD_UNLOADED with message m yields AdError(0, m, "com.smaato.android.sdk").
     */
    private AdError create(@NonNull InterstitialError interstitialError, @NonNull String msg) {
        switch (interstitialError) {
            case INVALID_REQUEST:
                return new AdError(1, msg, "com.smaato.android.sdk");
            case NETWORK_ERROR:
                return new AdError(2, msg, "com.smaato.android.sdk");
            case NO_AD_AVAILABLE:
                return new AdError(3, msg, "com.smaato.android.sdk");
            case AD_UNLOADED:
                return new AdError(0, msg, "com.smaato.android.sdk");
            case INTERNAL_ERROR:
                return new AdError(0, msg, "com.smaato.android.sdk");
            default:
                return new AdError(3, msg, "com.smaato.android.sdk");
        }
    }

    public static void failError(@NonNull SMAAdMobInterstitialAd adapter, @NonNull InterstitialError interstitialError, String msg,
        @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        adapter.failWithInterstitialError(interstitialError, msg, mediationAdLoadCallback);
    }

    private void failWithInterstitialError(@NonNull InterstitialError interstitialError, @NonNull String msg, @NonNull MediationAdLoadCallback callback) {
        callback.onFailure(create(interstitialError, msg));
    }

    private void failWithRequestError(@NonNull InterstitialRequestError interstitialRequestError, String msg, MediationAdLoadCallback callback) {
        // The request error is unwrapped to its InterstitialError, so the same code mapping
        // applies to load failures.
        callback.onFailure(create(interstitialRequestError.getInterstitialError(), msg));
    }

    public static void failAdExpired(MediationAdLoadCallback mediationAdLoadCallback) {
        failWithMessage("Smaato interstitial ad expired.", mediationAdLoadCallback);
    }

    private void bindInterstitial(@NonNull final InterstitialAd interstitialAd, @NonNull final MediationAdLoadCallback mediationAdLoadCallback) {
        // The lambda implements the showAd(Context) method of MediationInterstitialAd and runs
        // when AdMob asks to show the ad.
        mediationInterstitialAdCallback = (MediationInterstitialAdCallback) mediationAdLoadCallback.onSuccess((MediationInterstitialAd) context -> {
            // Showing needs an Activity; any other context, including null, fails the instanceof
            // test and takes the error branch.
            if (context instanceof Activity) {
                interstitialAd.showAd((Activity) context);
            } else {
                final String errorMsg = "Failed to show Smaato Interstitial ad due"
                    + " to not initialised interstitialAd and/or activity objects";
                Log.e(TAG, errorMsg);
                // The show failure goes to the load callback's onFailure as an invalid-request
                // error.
                mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(errorMsg));
            }
        });
    }

    private static void failWithMessage(final String message, final MediationAdLoadCallback mediationAdLoadCallback) {
        mediationAdLoadCallback.onFailure(SMAAdError.createInvalidRequestError(message));
    }

    public void loadAd(final String adUnitId, final String adString, final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        // These setters are static, so their values apply to InterstitialBase as a whole; they are
        // set before the load starts.
        InterstitialBase.setMediationAdapterVersion("20.3.0");
        InterstitialBase.setMediationNetworkSDKVersion("20.3.0");
        InterstitialBase.setMediationNetworkName("SMAAdMobSmaatoInterstitialAdapter");
        // This object is the listener, so the result arrives through onAdLoaded or
        // onAdFailedToLoad.
        Interstitial.loadAd(adUnitId, this);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Objects.onNotNull(mediationAdLoadCallback, callback -> notifyLoaded(this, interstitialAd, callback));
    }

    @Override
    public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {
        final String msg = "Smaato interstitial ad failed to load. Error: " + interstitialRequestError.getInterstitialError().toString();
        // The load callback is read when the event fires, so a failure that arrives after
        // onDestroy is dropped.
        Objects.onNotNull(mediationAdLoadCallback, callback -> callback
            .onFailure(create(interstitialRequestError.getInterstitialError(), msg)));
    }

    @Override
    public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
        Objects.onNotNull(mediationInterstitialAdCallback, MediationInterstitialAdCallback::onAdOpened);
    }

    @Override
    public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
        Objects.onNotNull(mediationInterstitialAdCallback, MediationInterstitialAdCallback::reportAdClicked);
    }

    @Override
    public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
        Objects.onNotNull(mediationInterstitialAdCallback, MediationInterstitialAdCallback::reportAdImpression);
    }

    @Override
    public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError) {
        // Errors that occur after loading are also reported through the load callback's onFailure,
        // using the same code mapping as load failures.
        final String msg = "Smaato interstitial ad failed to load. Error: " + interstitialError.toString();
        Objects.onNotNull(mediationAdLoadCallback, callback -> callback
            .onFailure(create(interstitialError, msg)));
    }

    @Override
    public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
        Objects.onNotNull(mediationInterstitialAdCallback, MediationInterstitialAdCallback::onAdClosed);
    }

    @Override
    public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
        // Expiry becomes an invalid-request failure through failAdExpired, and only while a load
        // callback is still set.
        Objects.onNotNull(mediationAdLoadCallback, callback -> failAdExpired(callback));
    }

    public void onDestroy() {
        mediationAdLoadCallback = null;
        mediationInterstitialAdCallback = null;
    }
}
