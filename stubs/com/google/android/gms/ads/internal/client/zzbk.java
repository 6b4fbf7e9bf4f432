// Stand-in for Google Mobile Ads' internal zzbk: the ad listener that hears a failed load.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbk {
    void zzc(int errorCode) throws RemoteException;
}
