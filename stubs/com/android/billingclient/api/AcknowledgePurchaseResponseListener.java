/* Stand-in for Play Billing (not rebuilt). The store owns only what is in BillingClient.ownedPurchases, empty unless a test adds to it, so it answers unpaid. Members keep the names BillingManager calls. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
