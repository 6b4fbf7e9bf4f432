// Stand-in for Google Mobile Ads' internal zzab: an ad overlay that may close its activity.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public final class zzab {
    public Activity b;
    public boolean g;
}
