// Stand-in for Google Mobile Ads' internal zzfm: an initialisation request that holds its completion listener.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzblr;

public final class zzfm {
    public zzblr a;
}
