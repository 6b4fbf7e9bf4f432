// Stand-in for AppLovin MAX's MaxAdRevenueListener: revenue callback of a shown ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
