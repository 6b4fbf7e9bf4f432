// Stand-in for Google Mobile Ads' internal adapter status of MobileAds itself: set up, no latency.
package adstatus;

import com.google.android.gms.ads.initialization.AdapterStatus;

public final class DefaultAdapterStatus implements AdapterStatus {
    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getLatency() {
        return 0;
    }

    @Override
    public State getInitializationState() {
        return State.READY;
    }
}
