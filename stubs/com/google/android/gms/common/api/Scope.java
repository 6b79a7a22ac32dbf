/* Stand-in for Google sign-in (not rebuilt): signing in always yields the account, with no server. */
package com.google.android.gms.common.api;

public class Scope {
    public Scope(String uri) {
    }
}
