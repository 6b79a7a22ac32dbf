/* Stand-in for Play Billing (not rebuilt): it answers unpaid unless a test says otherwise (see BillingClient). Members keep the names BillingManager calls. */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;

    private SkuDetailsParams(List<String> skus) {
        this.skus = skus;
    }

    /** A new builder. */
    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skus;

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /** Sets the product type. */
        public Builder c(String type) {
            return this;
        }

        /** Builds the parameters. */
        public SkuDetailsParams a() {
            return new SkuDetailsParams(skus);
        }
    }
}
