// Stand-in for play-services-base's RemoteCall (play-services-base is not in the build): one call on a connected client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U result) throws RemoteException;
}
