// Stands in for google-api-client-android's GoogleAccountCredential: asks Google for no token (no token check).
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {

	private Account selectedAccount;

	private GoogleAccountCredential() {
	}

	public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
		return new GoogleAccountCredential();
	}

	public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
		this.selectedAccount = selectedAccount;
		return this;
	}

	/** A request without a selected account fails, as the real credential can't authorize it. */
	@Override
	public void initialize(HttpRequest request) {
		request.setInterceptor(r -> {
			if (selectedAccount == null) {
				throw new IOException("No account selected");
			}
		});
	}
}
