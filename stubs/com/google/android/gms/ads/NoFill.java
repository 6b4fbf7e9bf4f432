// Stand-in helper for the Google Mobile Ads classes: the no-fill error every load ends in.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    /** Code 3 is the network's "no fill". */
    static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs the failure callback later on the main looper, as a network answer would come. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
