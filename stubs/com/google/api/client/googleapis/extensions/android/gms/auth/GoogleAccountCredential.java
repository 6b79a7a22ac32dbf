/* Stand-in for Google sign-in (not rebuilt): signing in always yields the account, with no server. */
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.util.Collection;

/** Signs each request with a bearer token for the selected account. */
public class GoogleAccountCredential implements HttpRequestInitializer {
    private Account account;

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public void setSelectedAccount(Account account) {
        this.account = account;
    }

    @Override
    public void initialize(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + account.name);
    }
}
