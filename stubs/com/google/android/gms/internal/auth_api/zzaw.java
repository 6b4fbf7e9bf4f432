// Stand-in for play-services-auth's internal zzaw: the connected sign-in service client.
package com.google.android.gms.internal.auth_api;

public class zzaw {
    public Object getService() {
        return new zzai();
    }
}
