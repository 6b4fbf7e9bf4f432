// Stands in for Google Sign-In's GoogleSignInClient (play-services-auth): no sign-in page of its own.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

	private final Context context;

	GoogleSignInClient(Context context) {
		this.context = context;
	}

	/** Whoever answers it returns an Intent with the chosen account's "email". */
	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
	}

	public Task<Void> signOut() {
		GoogleSignIn.prefs(context).edit().remove(GoogleSignIn.EXTRA_EMAIL).apply();
		return Tasks.forResult(null);
	}
}
