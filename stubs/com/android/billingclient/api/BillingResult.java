/* Stand-in for Play Billing (not rebuilt). The store owns only what is in BillingClient.ownedPurchases, empty unless a test adds to it, so it answers unpaid. Members keep the names BillingManager calls. */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The debug message. */
    public String a() {
        return "";
    }

    /** The response code. */
    public int b() {
        return responseCode;
    }
}
