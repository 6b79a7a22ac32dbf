/* Stand-in for Play Billing (not rebuilt): it answers unpaid unless a test says otherwise (see BillingClient). Members keep the names BillingManager calls. */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** A new builder. */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        /** Sets the purchase token. */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** Builds the parameters. */
        public AcknowledgePurchaseParams a() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
