/*
 * Sells and unlocks the premium product through the Play Billing client and records the unlocked
 * state on the device. verifyInAppPurchase connects and checks the existing in-app purchases. If
 * one is PURCHASED it unlocks premium at once; otherwise it queries the product and opens the
 * billing flow. The flow's results come back through onPurchasesUpdated, which sends each purchase
 * to handlePurchase for acknowledgement and then to onPurchaseComplete. checkWebPurchase runs the
 * same check but only reports a boolean to a listener. All of these share the billingClient field,
 * which is rebuilt wherever it is null, and the context must be an Activity for the purchase flow
 * and the final restart.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.melriria.bloodglucosetracker.sugar.R;

import app.api.status.StatusToggleListener;
import app.db.task.DbStatusUpdateTask;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    /**
     * Used as the billing client's context and, cast to Activity, to launch the billing flow and
     * to restart the screen, so passing a non-Activity context makes those casts throw
     * ClassCastException.
     */
    public Context context;

    /**
     * Set in the constructor; each entry point rebuilds it only when it is null, before calling
     * startConnection.
     */
    public BillingClient billingClient = null;

    /**
     * The only product id queried, and the id a returned SkuDetails must carry for a purchase flow
     * to open.
     */
    public String premiumSkuId;

    public BillingManager(Context context) {

        this.context = context;
        premiumSkuId = "glucosetracker_premium";
        billingClient = initBillingClient();
    }

    /**
     * Acknowledges a purchase only when its c() equals PURCHASED and g() is false; any other
     * purchase is logged and left alone. The acknowledge builder gets the value of d(), and the
     * reply arrives later in onPurchaseAcknowledged, which goes on to unlock premium.
     */
    private void handlePurchase(Purchase purchases) {

        AppUtils.logDebug(context.getClass().getSimpleName(),"purchase token received");

        if (purchases.c() == Purchase.PurchaseState.PURCHASED && !purchases.g()) {

            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.b();
            acknowledgePurchaseParams.b(purchases.d());
            AcknowledgePurchaseParams acknowledgePurchaseParams1 = acknowledgePurchaseParams.a();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams1,
                    this::onPurchaseAcknowledged);

        }
    }

    /**
     * Sends every purchase update to onPurchasesUpdated, and stores the new client in the field as
     * well as returning it, so the constructor's assignment stores that same object again.
     */
    private BillingClient initBillingClient() {

        PurchasesUpdatedListener purchasesUpdatedListener =  this::onPurchasesUpdated;

        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(context);
        billingClientBuilder.setListener(purchasesUpdatedListener);
        billingClientBuilder.b();
        return billingClient = billingClientBuilder.a();
    }

    /**
     * Opens its own connection, and only on an OK setup code asks for the details of the premium
     * id. The reply goes to onSkuDetailsResponse, which launches the flow. Any other setup code
     * ends the call silently, and a failed setup only logs.
     */
    private void querySkuAndLaunchPurchase() {

        if (billingClient == null) billingClient = initBillingClient();

        // A one-element holder that the details callback fills, because a local captured by the
        // lambda cannot be reassigned.
        SkuDetails[] skuDetails = new SkuDetails[1];

        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onBillingSetupFinished(BillingResult billingResult) {

                int billingResponseCode = billingResult.b();

                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {

                    List<String> skuList = new ArrayList<>();
                    skuList.add(premiumSkuId);
                    SkuDetailsParams.Builder params = SkuDetailsParams.c();
                    params.setSkusList(skuList);
                    // Queried as INAPP, the same type verifyInAppPurchase checks, so the premium
                    // id is handled as a one-time product.
                    params.c(BillingClient.SkuType.INAPP);

                    billingClient.querySkuDetailsAsync(params.a(),
                            (result, skuDetailsList) -> onSkuDetailsResponse(skuDetails, result, skuDetailsList));
                }
            }

            @Override
            public void b() {

                AppUtils.logDebug(context.getClass().getSimpleName(),"In App Setup Failed");
            }
        });
    }

    /**
     * Walks the returned details and launches a purchase flow for each entry whose b() equals
     * premiumSkuId; a null list does nothing. For example, with two entries where only the second
     * matches, index 1 is stored in skuDetails[0] and one flow opens.
     */
    private void onSkuDetailsResponse(SkuDetails[] skuDetails, BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        if (skuDetailsList != null) {

            AppUtils.logDebug(context.getClass().getSimpleName(),""+skuDetailsList.size());

            for (int sku_index = 0; sku_index < skuDetailsList.size(); sku_index++) {

                if (skuDetailsList.get(sku_index).b().equals(premiumSkuId)) {

                    skuDetails[0] = skuDetailsList.get(sku_index);

                    launchPurchaseFlow(skuDetails[0]);
                }
            }
        }
    }

    /**
     * launchBillingFlow needs an Activity to host the purchase screen; the outcome is not returned
     * here but delivered later to onPurchasesUpdated.
     */
    private void launchPurchaseFlow(SkuDetails skuDetails) {


        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.e();
        billingFlowParams.setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams1 = billingFlowParams.a();
        billingClient.launchBillingFlow((Activity) context, billingFlowParams1);
    }

    /**
     * Records premium in two places: the database, through DbStatusUpdateTask, and the
     * pref_is_in_app_purchase flag in shared preferences. It then finishes the current Activity
     * and starts it again with its own intent.
     */
    private void onPurchaseComplete() {



        //Update in App Purchase Status in Local
        new DbStatusUpdateTask(context, true).execute();

        SharedPreferences prefs = AppUtils.getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_is_in_app_purchase", true);
        editor.apply();

        AppUtils.logDebug(context.getClass().getSimpleName(), "InApp Purchase Successfully");

        // The intent is read before finish() so that the same screen, with the same extras, can be
        // started right afterwards.
        Intent intent = ((Activity) context).getIntent();
        ((Activity) context).finish();
        context.startActivity(intent);

    }

    /**
     * Called when acknowledgePurchase replies. It continues to onPurchaseComplete and then logs
     * the result's b() and a() values.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult) {



        onPurchaseComplete();

        AppUtils.logDebug(context.getClass().getSimpleName(),"Acknowledge Purchase Successfully"+billingResult.b()+billingResult.a());
    }

    /**
     * Handles each outcome of the billing flow. With code OK and a non-null list, every purchase
     * goes to handlePurchase. USER_CANCELED is only logged. Any other code, including OK with a
     * null list, shows the generic error toast.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.b() == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (int index = 0; index < purchases.size(); index++) handlePurchase(purchases.get(index));

        } else if (billingResult.b() == BillingClient.BillingResponseCode.USER_CANCELED) {

            AppUtils.logDebug(context.getClass().getSimpleName(),"USER_CANCELED");


        } else {

            AppUtils.showToastAndLog(context,context.getResources().getString(R.string.somethingwentwrong_please_trygain),"any other error codes.");

        }
    }

    /**
     * Without a network it only shows a connectivity toast. Otherwise, after an OK setup it reads
     * the in-app purchase list. A PURCHASED entry unlocks premium at once, while an empty list or
     * one without such an entry starts querySkuAndLaunchPurchase, which opens a second connection.
     */
    public void verifyInAppPurchase() {

        if (AppUtils.isNetworkAvailable(context)) {

            if (billingClient == null) {
                billingClient = initBillingClient();
            }

            billingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.b() == BillingClient.BillingResponseCode.OK) {

                        // If this list is null, neither branch below runs and the call ends
                        // without any message to the user.
                        List<Purchase> purchasesList = billingClient.f(BillingClient.SkuType.INAPP).a();

                        if (purchasesList != null) {

                            AppUtils.logDebug(context.getClass().getSimpleName(), "purchasesList size - "+purchasesList.size());

                            boolean premiumfound = false;

                            if (purchasesList.size() > 0) {

                                // Stops at the first entry whose c() equals PURCHASED. For
                                // example, with two entries where only the second is PURCHASED,
                                // premiumfound is set on the second pass.
                                for (int purchase_index = 0; purchase_index < purchasesList.size(); purchase_index++) {

                                    AppUtils.logDebug(context.getClass().getSimpleName(), purchase_index + " - SKU Name  -" + purchasesList.get(purchase_index).f() + " - SKU State - " + purchasesList.get(purchase_index).c());
                                    AppUtils.logDebug(context.getClass().getSimpleName(), "Order Id - " + purchasesList.get(purchase_index).a());

                                    if (purchasesList.get(purchase_index).c() == Purchase.PurchaseState.PURCHASED) {

                                        premiumfound = true;

                                        break;
                                    }
                                }

                            }

                            AppUtils.logDebug(context.getClass().getSimpleName(), "In App Purchase Status" + premiumfound);

                            if (premiumfound) {
                                onPurchaseComplete();
                            } else {

                                querySkuAndLaunchPurchase();

                            }

                        }
                    }

                }

                @Override
                public void b() {
                    AppUtils.logDebug(context.getClass().getSimpleName(),"In App Setup Failed");
                }
            });
        }
        else{

            AppUtils.showToast(context,context.getResources().getString(R.string.internetconnectivitymessage));
        }

    }

    /**
     * Makes the same purchase-list check as verifyInAppPurchase, but with no network test, and it
     * never unlocks or buys anything; it only reports true or false to statusListener. A failed
     * setup reports false. A non-OK setup code or a null list never calls the listener. An
     * exception thrown while starting the connection shows the generic error toast.
     */
    public void checkWebPurchase(StatusToggleListener statusListener) {


        if (billingClient == null) {
            billingClient = initBillingClient();
        }

        try {

            billingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.b() == BillingClient.BillingResponseCode.OK) {

                        List<Purchase> purchasesList = billingClient.f(BillingClient.SkuType.INAPP).a();

                        if (purchasesList != null) {

                            AppUtils.logDebug(context.getClass().getSimpleName(), "purchasesList size - "+purchasesList.size());

                            boolean premiumfound = false;

                            if (purchasesList.size() > 0) {

                                for (int purchase_index = 0; purchase_index < purchasesList.size(); purchase_index++) {

                                    AppUtils.logDebug(context.getClass().getSimpleName(), purchase_index + " - SKU Name -" + purchasesList.get(purchase_index).f() + " - SKU State - " + purchasesList.get(purchase_index).c());
                                    AppUtils.logDebug(context.getClass().getSimpleName(), "Order Id - " + purchasesList.get(purchase_index).a());

                                    if (purchasesList.get(purchase_index).c() == Purchase.PurchaseState.PURCHASED) {

                                        premiumfound = true;

                                        break;
                                    }
                                }

                            }

                            AppUtils.logDebug(context.getClass().getSimpleName(), "web purchase status " + premiumfound);

                            statusListener.onStatusToggled(premiumfound);

                        }
                    }

                }

                @Override
                public void b() {

                    statusListener.onStatusToggled(false);

                    AppUtils.logDebug(context.getClass().getSimpleName(),"In App Setup Failed");

                }
            });
        }
        catch(Exception exception){

            AppUtils.showToastAndLog(context,context.getResources().getString(R.string.somethingwentwrong_please_trygain),exception.getMessage());
        }

    }

    /**
     * Calls b() on the client when one exists. The field is not cleared afterwards, so the null
     * checks elsewhere will not build a new client.
     */
    public void endBillingConnection() {

        if (billingClient != null) billingClient.b();

    }
}
