// Stand-in for Google Mobile Ads' internal zzblr: the listener told when initialisation completes.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzblr {
    void zzb(List statuses) throws RemoteException;
}
