// Stand-in for play-services-auth's internal zzao: the sign-in client that builds a sign-in intent call.
package com.google.android.gms.internal.auth_api;

public final class zzao {
}
