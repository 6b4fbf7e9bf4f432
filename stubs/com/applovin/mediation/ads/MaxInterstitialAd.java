// Stand-in for AppLovin MAX's MaxInterstitialAd: loads always end in no fill, so it is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(listener, adUnitId);
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing to show: no ad ever loads. */
    public void showAd(String placement) {
    }
}
