// Stands in for Google Sign-In's GoogleSignInAccount (play-services-auth): only what the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {

	private final String email;

	GoogleSignInAccount(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public Account getAccount() {
		return new Account(email, "com.google");
	}
}
