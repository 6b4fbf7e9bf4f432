/*
 * Loads and shows a Google app-open ad. load requests it with adUnitId3, OpenAdLoadCallback stores
 * the result in appOpenAd and stops the timeout, and show displays it with OpenAdContentCallback
 * attached.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdAdapter extends AdAdapter {
    public AppOpenAd appOpenAd;
    public String adUnitId3;

    public AppOpenAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
    }

    @Override
    public String getAdType() {
        return "adm_open";
    }

    @Override
    public final void onTimeout() {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onError("TIME_OUT");
        }
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        Log.e("opend", "load openAd started");
        System.currentTimeMillis();
        this.listener = listener;
        AdRequest request = new AdRequest.Builder().build();
        OpenAdLoadCallback callback = new OpenAdLoadCallback(this);
        AppOpenAd.load(context, this.adUnitId3, request, callback);
        // The timeout starts after the request is sent; OpenAdLoadCallback cancels it on both
        // success and failure.
        this.startTimeout();
    }

    @Override
    public void show(Activity activity, String pos) {
        // The show is counted even when appOpenAd or activity is null and nothing appears.
        this.countShow();
        AppOpenAd ad = this.appOpenAd;
        if(ad != null && activity != null ) {
            ad.setFullScreenContentCallback(new OpenAdContentCallback(this));
            this.appOpenAd.show(activity);
        }
    }
}
