/* Stand-in for Play Billing (not rebuilt): it answers unpaid unless a test says otherwise (see BillingClient). Members keep the names BillingManager calls. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String b() {
        return sku;
    }
}
