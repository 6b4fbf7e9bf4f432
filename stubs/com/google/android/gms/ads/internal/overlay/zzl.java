// Stand-in for Google Mobile Ads' internal zzl: the ad overlay's step run from the dispatcher (no ads, so it does nothing).
package com.google.android.gms.ads.internal.overlay;

public class zzl {
    public void s() {
    }
}
