/*
 * Requests one Google native ad through AdLoader. NativeLoadListener keeps the ad in nativeAd and
 * notifies, and AdMobListener receives the loader's other events. The getters read the loaded ad:
 * getAdUnitId gives the icon URI, getTitle the headline and getNetworkName the first image URI.
 * Each returns null when the ad or that asset is missing.
 */
package src.ad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import config.DebugFlags;

public class NativeAdAdapter extends AdAdapter {

    /**
     * Holds the latest accepted ad; NativeLoadListener destroys the previous one when replacing
     * it.
     */
    public NativeAd nativeAd;

    public NativeAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
    }

    @Override
    public View getView(Context context) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            throw null;
        } catch (Exception e) {
            NativeAdView nativeAdView = new NativeAdView(context);
            return null;
        }
    }

    @Override
    public String getAdUnitId() {
        if (this.nativeAd != null && this.nativeAd.getIcon() != null) {
            return this.nativeAd.getIcon().getUri().toString();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (this.nativeAd != null && this.nativeAd.getHeadline() != null) {
            return this.nativeAd.getHeadline().toString();
        }
        return null;
    }

    @Override
    public String getNetworkName() {
        return nativeAd != null && nativeAd.getImages() != null && nativeAd.getImages().size() > 0 ? (nativeAd.getImages().get(0)).getUri().toString() : null;
    }

    @Override
    public String getAdType() {
        return "adm";
    }

    @Override
    public void countShow() {
        throw null;
    }

    @Override
    public void load(Context context, AdLoadCallback listener) {
        boolean debug = DebugFlags.enabled;
        // Stored so that the load and timeout callbacks report to this caller.
        this.listener = listener;
        // Options: video starts muted, only one image is requested, image assets are downloaded
        // rather than given as URLs, and the AdChoices badge sits top right.
        AdLoader adLoader = new AdLoader.Builder(context, this.adUnitId)
                .forNativeAd(new NativeLoadListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build())
                        .setRequestMultipleImages(false)
                        .setReturnUrlsForImageAssets(false)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .withAdListener(new AdMobListener(this, 3))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        this.startTimeout();
    }
}
