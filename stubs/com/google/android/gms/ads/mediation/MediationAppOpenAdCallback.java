// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback: what an adapter reports about its app-open ad.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdClicked();

    void reportAdImpression();
}
