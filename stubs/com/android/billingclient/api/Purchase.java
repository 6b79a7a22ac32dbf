/* Stand-in for Play Billing (not rebuilt): it answers unpaid unless a test says otherwise (see BillingClient). Members keep the names BillingManager calls. */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    /** The order id. */
    public String a() {
        return "order-" + purchaseToken;
    }

    /** The purchase state. */
    public int c() {
        return PurchaseState.PURCHASED;
    }

    /** The purchase token. */
    public String d() {
        return purchaseToken;
    }

    /** The product id. */
    public String f() {
        return sku;
    }

    /** Whether the purchase is acknowledged. */
    public boolean g() {
        return acknowledged;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        /** The purchases. */
        public List<Purchase> a() {
            return purchases;
        }
    }
}
