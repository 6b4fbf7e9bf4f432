// Stand-in for Google Mobile Ads' internal zzfk: a load request that holds its ad listener.
package com.google.android.gms.ads.internal.client;

public final class zzfk {
    public zzbk a;
}
