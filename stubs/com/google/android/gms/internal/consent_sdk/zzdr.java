// Stand-in for the User Messaging Platform's internal zzdr: supplies one value.
package com.google.android.gms.internal.consent_sdk;

public interface zzdr {
    Object zza();
}
