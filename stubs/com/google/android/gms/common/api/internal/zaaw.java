// Stand-in for play-services-base's zaaw: a client's context and the availability helper whose error notifications it cancels.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class zaaw {
    public final Context c;
    public final GoogleApiAvailabilityLight d;

    public zaaw(Context context, GoogleApiAvailabilityLight availability) {
        this.c = context;
        this.d = availability;
    }
}
