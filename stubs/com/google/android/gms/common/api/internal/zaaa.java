// Stand-in for play-services-base's zaaa: the combined API client whose state TaggedHolder's zabz role updates.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class zaaa {
    public final Lock zam = new ReentrantLock();
    public ConnectionResult zaj;
    public ConnectionResult zak;
    public boolean zal;
    public zabz zab;
    public Suspension zad;

    /** Told when the client's connection is suspended. */
    public interface Suspension {
        void onConnectionSuspended(int cause);
    }

    /** Called after a result was recorded; the stand-in has no clients to combine. */
    public static void zap(zaaa client) {
    }
}
