// Stand-in for play-services-auth's GetSignInIntentRequest (play-services-auth is not in the build).
package com.google.android.gms.auth.api.identity;

public final class GetSignInIntentRequest {
}
