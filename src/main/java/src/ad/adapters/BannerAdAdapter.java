/*
 * Loads an adaptive anchored Google banner sized to the screen width and returns it as a view;
 * HighBannerAdAdapter changes only the reported ad type.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import config.DebugFlags;

public class BannerAdAdapter extends AdAdapter {
    public AdView bannerView;

    public BannerAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
    }

    @Override
    public View getView(Context context) {
        // Each call counts a show, so calling getView twice for one display counts two.
        this.countShow();
        return this.bannerView;
    }

    @Override
    public final void onTimeout() {
        AdLoadCallback adListener = this.listener;
        if (adListener != null) {
            adListener.onError("TIME_OUT");
        }
    }

    @Override
    public String getAdType() {
        return "ab_banner";
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        int adWidth;
        System.currentTimeMillis();
        this.listener = listener;
        // The AdView is created once; later loads reuse it and only request a new ad.
        if (this.bannerView == null) {
            this.bannerView = new AdView(context);
            this.bannerView.setAdUnitId(this.adUnitId);
            BaseAdView bannerViewObj = this.bannerView;
            // The context must be an Activity here, or the cast throws ClassCastException.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, stored as
            // 392.
            adWidth = (int) (((float) outMetrics.widthPixels) / outMetrics.density);
            bannerViewObj.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
            this.bannerView.setAdListener(new AdMobListener(this, 1));
        }
        boolean debug = DebugFlags.enabled;
        this.startTimeout();
        this.bannerView.loadAd(new AdRequest.Builder().build());
    }
}
