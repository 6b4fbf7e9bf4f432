// Stands in for Google Sign-In's GoogleSignInOptions (play-services-auth): the builder calls the app makes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

/** The stand-in asks for nothing, so the options carry nothing. */
public class GoogleSignInOptions {

	public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

	private GoogleSignInOptions() {
	}

	public static final class Builder {

		public Builder(GoogleSignInOptions options) {
		}

		public Builder requestEmail() {
			return this;
		}

		public Builder requestProfile() {
			return this;
		}

		public Builder requestScopes(Scope scope, Scope... scopes) {
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions();
		}
	}
}
