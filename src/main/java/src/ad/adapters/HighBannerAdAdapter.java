/*
 * Banner adapter identical to BannerAdAdapter except its ad type, which changes its event names.
 */
package src.ad.adapters;

public final class HighBannerAdAdapter extends BannerAdAdapter {
    public HighBannerAdAdapter(String adUnitId, String eventPrefix) {
        super(adUnitId, eventPrefix);
    }

    @Override
    public String getAdType() {
        return "ab_banner_h";
    }
}
