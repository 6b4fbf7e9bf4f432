package src.ad.adapters;

import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob view listener of an adapter. kind 1 is the banner, 2 the medium rectangle and 3 the native
 * ad, whose load its NativeLoadListener reports instead.
 */
public final class AdMobListener extends com.google.android.gms.ads.AdListener {
    public final AdAdapter owner;
    public final int kind;

    public AdMobListener(AdAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        if (kind == 3) {
            return;
        }
        owner.loadedAt = System.currentTimeMillis();
        owner.notifyLoaded();
        owner.cancelTimeout();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.notifyError(error.getMessage() + " " + error.getCode());
        owner.cancelTimeout();
    }

    @Override
    public void onAdClicked() {
        owner.notifyClicked();
    }
}
