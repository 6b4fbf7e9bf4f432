// Stand-in for Google Mobile Ads' internal zzo: the ads client logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void zzj(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void zzl(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
