/*
 * Forwards measurement events to the connector's listener as message type 3, but only when the
 * origin is non-null, is not "crash", and the name passes zzc.zzk. The event name, timestamp and
 * original params bundle are packed into a fresh Bundle for each forwarded event.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zzg;

public final class EventForwardListener implements AppMeasurementSdk.OnEventListener {

    public final zzg connector;

    /**
     * Constructs a new {@code EventForwardListener} wrapping the given {@link zzg} object
     *
     * @param connector the {@link zzg} object to wrap
     */
    public EventForwardListener(zzg connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // A null origin fails the first check before equals runs, so such events are dropped
        // instead of throwing.
        if (origin != null && !origin.equals("crash") && zzc.zzk(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestampInMillis);
            bundle.putBundle("params", params);
            connector.a.onMessageTriggered(3, bundle);
        }
    }
}
