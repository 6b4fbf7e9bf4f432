// Stand-in for Audience Network's DynamicLoaderFactory (the SDK is not served): its media view shows no ad.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, mediaView) -> {
        };
    }
}
