// Stand-in for Guava's TimeoutFuture exception (private in Guava), under the name the dispatcher uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeoutException;

public final class ht extends TimeoutException {
    public ht(String message, int kind) {
        super(message);
    }
}
