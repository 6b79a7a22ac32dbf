/* Stand-in for Google sign-in (not rebuilt): signing in always yields the account, with no server. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    /** The extra of the sign-in result that names the account; without it the device's user signs in. */
    public static final String EXTRA_EMAIL = "email";

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data != null && data.hasExtra(EXTRA_EMAIL) ? data.getStringExtra(EXTRA_EMAIL) : System.getProperty("user.name") + "@localhost";
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
