/* Stand-in for Play Billing (not rebuilt). The store owns only what is in BillingClient.ownedPurchases, and its purchase screen is cancelled unless a test sets userPays, so it answers unpaid. Members keep the names BillingManager calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    /** The purchases the store holds for this user. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();
    /** What the user does on the store's purchase screen: cancel, unless a test says otherwise. */
    public static boolean userPays = false;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /** Ends the connection. */
    public void b() {
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /** The store's purchase screen: a paying user comes back owning the product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!userPays) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            return new BillingResult(BillingResponseCode.OK);
        }
        Purchase purchase = new Purchase(params.skuDetails.b(), UUID.randomUUID().toString());
        ownedPurchases.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.d().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    /** Queries the purchases of a type. */
    public Purchase.PurchasesResult f(String skuType) {
        return new Purchase.PurchasesResult(Collections.unmodifiableList(new ArrayList<>(ownedPurchases)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Enables pending purchases. */
        public Builder b() {
            return this;
        }

        /** Builds the client. */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }
}
