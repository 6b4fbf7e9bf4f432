// Stand-in for play-services-base's zact: the sign-in connection that reports to its zacs.
package com.google.android.gms.common.api.internal;

public final class zact {
    public final zacs g;

    public zact(zacs callback) {
        this.g = callback;
    }
}
