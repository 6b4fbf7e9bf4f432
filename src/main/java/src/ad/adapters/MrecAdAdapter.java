/*
 * Loads a Google medium rectangle banner (300x250 dp) and hands it out as a view. The view is
 * built once and reused, and each load starts a timeout before requesting a new ad.
 */
package src.ad.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import config.DebugFlags;

public final class MrecAdAdapter extends AdAdapter {
    public AdView mrecView;
    public MrecAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
    }

    @Override
    public String getAdType() {
        return "ab_mrec";
    }
    @Override
    public final void onTimeout() {
        // Only the AdLoadCallback hears of the timeout; the IAdLoadListener gets nothing.
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onError("TIME_OUT");
        }
    }

    @Override
    public View getView(Context context) {
        // Counts a show on every call, even before any load has produced the view.
        this.countShow();
        return this.mrecView;
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        System.currentTimeMillis();
        this.listener = listener;
        if (this.mrecView == null) {
            this.mrecView = new AdView(context);
            this.mrecView.setAdUnitId(this.adUnitId);
            this.mrecView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            this.mrecView.setAdListener(new AdMobListener(this, 2));
        }
        boolean debug = DebugFlags.enabled;
        // Each load is logged at error level under tag "MREC".
        Log.e("MREC", "load");
        this.startTimeout();
        this.mrecView.loadAd(new AdRequest.Builder().build());
    }
}
