// Stand-in for play-services-location's internal zzaz (location client; play-services-location is not in the build).
package com.google.android.gms.internal.location;

import android.app.PendingIntent;

public class zzaz {
    public void zzt(PendingIntent pendingIntent) {
    }
}
