// Stand-in for androidx.media's service-binder disconnect task: the host's connections keyed by the client's binder.
package app.media;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public final class DisconnectTask {
    public final Host host;
    public final Callbacks callbacks;

    public DisconnectTask(Host host, Callbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }

    public static final class Host {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }

    public static final class Callbacks {
        public final Object messenger;

        public Callbacks(Object messenger) {
            this.messenger = messenger;
        }
    }
}
