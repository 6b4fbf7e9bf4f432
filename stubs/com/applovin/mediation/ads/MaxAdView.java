// Stand-in for AppLovin MAX's MaxAdView: a banner view whose loads always end in no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(listener, adUnitId);
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
