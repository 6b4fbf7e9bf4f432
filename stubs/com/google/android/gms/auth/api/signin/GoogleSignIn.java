// Stands in for Google Sign-In's GoogleSignIn (play-services-auth): no Google account service, no token check.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The signed-in account is the one whose email the sign-in result carries (extra "email" of the Intent that
 * answers getSignInIntent()); it is kept in the app's SharedPreferences until signOut.
 */
public final class GoogleSignIn {

	static final String EXTRA_EMAIL = "email";
	private static final String PREFS = "com.google.android.gms.signin";

	/** The app's context, kept from the last call that gave one, for the result that arrives without one. */
	private static Context appContext;

	private GoogleSignIn() {
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		String email = prefs(context).getString(EXTRA_EMAIL, null);
		return email == null ? null : new GoogleSignInAccount(email);
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		prefs(activity);
		return new GoogleSignInClient(activity.getApplicationContext());
	}

	/** Fails as a cancelled sign-in when the result names no account. */
	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
		if (email == null || appContext == null) {
			return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
		}
		prefs(appContext).edit().putString(EXTRA_EMAIL, email).apply();
		return Tasks.forResult(new GoogleSignInAccount(email));
	}

	static SharedPreferences prefs(Context context) {
		appContext = context.getApplicationContext();
		return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
