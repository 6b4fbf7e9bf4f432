/*
 * Native adapter identical to NativeAdAdapter apart from its reported ad type "adm_h".
 */
package src.ad.adapters;

public final class HighNativeAdAdapter extends NativeAdAdapter {

    public HighNativeAdAdapter(String adUnitId, String adUnitId2) {
        super(adUnitId, adUnitId2);
    }

    @Override
    public String getAdType() {
        return "adm_h";
    }
}
