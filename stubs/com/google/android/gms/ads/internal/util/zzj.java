// Stand-in for Google Mobile Ads' internal zzj: the ads settings store whose deferred step is zzP() (no ads, so it does nothing).
package com.google.android.gms.ads.internal.util;

public class zzj {
    public void zzP() {
    }
}
