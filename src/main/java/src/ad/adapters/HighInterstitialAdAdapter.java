/*
 * Behaves as InterstitialAdAdapter but reports ad type "ab_interstitial_h" in its events.
 */
package src.ad.adapters;

public final class HighInterstitialAdAdapter extends InterstitialAdAdapter {

    public HighInterstitialAdAdapter(String adUnitId, String adUnitId2) {
        super(adUnitId, adUnitId2);
    }

    @Override
    public String getAdType() {
        return "ab_interstitial_h";
    }
}
