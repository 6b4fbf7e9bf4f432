// Stand-in for Google Mobile Ads' MediaContent: a native ad's media; no member is used.
package com.google.android.gms.ads;

public interface MediaContent {
}
