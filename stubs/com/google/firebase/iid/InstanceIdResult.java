/* Stand-in for Firebase (not rebuilt): no server is reached. */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
