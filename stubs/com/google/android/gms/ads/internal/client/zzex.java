// Stand-in for Google Mobile Ads' internal zzex: the ads client whose set-up states are reported.
package com.google.android.gms.ads.internal.client;

public final class zzex {
}
