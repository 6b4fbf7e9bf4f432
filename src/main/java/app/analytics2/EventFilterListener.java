package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

public final class EventFilterListener implements AppMeasurementSdk.OnEventListener {

    public final zze connector;

    /**
     * Constructs a new {@code EventFilterListener} wrapping the given {@link zze} object
     *
     * @param connector the {@link zze} object to wrap
     */
    public EventFilterListener(zze connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        zze facadeVar = connector;
        // Only names contained in connector.a produce a message; all other events are ignored.
        if (facadeVar.a.contains(name)) {
            Bundle bundle = new Bundle();
            // The name is passed through zzc.zzc before being stored under the "events" key.
            bundle.putString("events", zzc.zzc(name));
            facadeVar.b.onMessageTriggered(2, bundle);
        }
    }
}
