/* Stand-in for Play Billing (not rebuilt): it answers unpaid unless a test says otherwise (see BillingClient). Members keep the names BillingManager calls. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /** The service disconnected. */
    void b();
}
