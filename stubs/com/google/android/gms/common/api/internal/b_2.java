// Stand-in for play-services-base's combined client: its lock and the step d() run under it (no clients here, so it does nothing).
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock m = new ReentrantLock();

    public static void d(b_2 client) {
    }
}
