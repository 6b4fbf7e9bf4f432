/*
 * Handles the end of Google Mobile Ads SDK start-up: it logs one line per mediation adapter, then
 * may start the "open_ads" slot on the current activity. The app instance comes from the
 * TaggedHolder payload, and its lastCheckTime is both read as a throttle and updated here.
 */
package src.ad.adapters;

import android.app.Activity;
import android.util.Log;

import app.analytics.RemoteConfigSetup;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.manager.money.App;
import app.entity.TaggedHolder;

import java.util.Map;

/**
 * Callback invoked when the ad SDK initialization completes.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final TaggedHolder dispatcher;

    /**
     * Default constructor
     *
     * @param dispatcher holder of the application instance
     */
    public AdInitListener(TaggedHolder dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Logs the per-adapter SDK initialization status when it is supplied, then may show the
     * app-open ad depending on the "open_on" remote config value.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        if (statusMap != null) {
            for (String it : statusMap.keySet()) {
                AdapterStatus adapterStatus = statusMap.get(it);
                if (adapterStatus != null) {
                    // Logged at error level under tag "Ads" with the adapter name, description,
                    // latency and state name.
                    Log.e("Ads", String.format("Adapter name: %s, Description: %s, Latency: %d, %s", it, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency()), adapterStatus.getInitializationState().name()));
                    adapterStatus.getInitializationState();
                    AdapterStatus.State state = AdapterStatus.State.READY;
                }
            }
        }
        TaggedHolder dispatcher = this.dispatcher;
        IAdAdapter.AdSource prophet = IAdAdapter.AdSource.prophet;
        long now = System.currentTimeMillis();
        App app = (App) dispatcher.payload;
        // Proceeds only when more than 5000 ms have passed since lastCheckTime and
        // app.shouldShowAppOpen() returns false. With lastCheckTime 1000 and now 7000 the gap is
        // 6000, so it proceeds.
        if (now - app.lastCheckTime > 5000 && !app.shouldShowAppOpen()) {
            // Defaults to 1, so a failed remote config read leaves the ad off; only 0 starts the
            // slot.
            long value = 1;
            try {
                value = RemoteConfigSetup.remoteConfig.getLong("open_on");
            } catch (Exception e) {
            }
            if (value == 0) {
                Activity activity = app.getCurrentActivity();
                if (activity != null) {
                    // Stamped before starting, so another completion within 5 seconds is skipped.
                    app.lastCheckTime = System.currentTimeMillis();
                    AdAdapters.forSlot(activity, "open_ads").start(activity);
                }
            }
        }
    }
}
