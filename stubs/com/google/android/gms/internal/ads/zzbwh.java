// Stand-in for Google Mobile Ads' internal zzbwh: the rewarded-ad callback told of a failed load.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbwh {
    void zzf(int errorCode) throws RemoteException;
}
