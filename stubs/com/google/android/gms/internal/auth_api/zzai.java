// Stand-in for play-services-auth's internal zzai: the sign-in service; without Google services it answers nothing.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

import signin.SignInIntentCallback;

public class zzai {
    public void zzc(SignInIntentCallback callback, GetSignInIntentRequest request) {
    }
}
