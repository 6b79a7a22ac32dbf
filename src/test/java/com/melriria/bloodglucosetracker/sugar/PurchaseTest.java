/*
 * Drives the premium purchase through the app's screens and checks where the result is stored. A
 * purchase counts as stored only when both the database's sync preference and the
 * "pref_is_in_app_purchase" flag are set. The store's state lives in two static fields on
 * BillingClient, ownedPurchases and userPays, which the tests set before acting and the @After
 * method resets. One test buys from the home screen's drawer after a cancelled attempt, one
 * restores an owned purchase through BillingManager, and one has the launcher restore it on start.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.melriria.bloodglucosetracker.sugar.activities.MainActivity;
import com.melriria.bloodglucosetracker.sugar.activities.SplashScreenActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.WeightListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.HealthDao;
import app.model.entry.Weight;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Product id given to purchases that the tests place in the store as already owned.
     */
    private static final String PREMIUM = "glucosetracker_premium";
    private HealthDao dao;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh database, so paid() sees no purchase stored by an earlier
        // test.
        dao = Idle.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void leaveTheStoreUnpaid() {
        // Static store state outlives the test instance; without this reset, a purchase added or
        // userPays set to true in one test would make the next test's paid() checks pass before
        // anything happened.
        BillingClient.ownedPurchases.clear();
        BillingClient.userPays = false;
    }

    /**
     * True only when the sync preference row is enabled and the shared preference flag is set;
     * either one alone does not count. The DAO is read through Idle.inBackground rather than on
     * the main thread.
     */
    private boolean paid() throws Exception {
        return Idle.inBackground(dao::getSyncPreference).isEnabled()
                && AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false);
    }

    @Test
    public void buyingRemovesAdsUnlocksExportAndIsStored() throws Exception {
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        // Before any purchase, the list screen shows its ad view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.adView).getVisibility());

        // Remove ads from the home screen's drawer: the user cancels the purchase.
        MainActivity home = Screens.open(MainActivity.class, null);
        Screens.drawerEntry(home, 7);
        // The condition holds at once; it gives the cancelled flow its pass before the check that
        // nothing was stored.
        Idle.until(() -> true);
        assertFalse(paid());

        // From here the store completes the flow, so the same drawer entry now leads to a stored
        // purchase.
        BillingClient.userPays = true;
        Screens.drawerEntry(home, 7);
        Idle.until(this::paid);
        assertTrue(BillingClient.ownedPurchases.get(0).g());
        // The screen restarts, now without ads.
        assertTrue(home.isFinishing());
        // The restart is an intent for MainActivity itself, read from the application's queue of
        // started activities.
        Intent restarted = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        list = Screens.open(BloodSugarListActivity.class, null);
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        // Export now opens its dialog instead of the purchase flow (it needs one entry to export).
        Weight weight = new Weight();
        weight.setDate(new java.util.Date());
        weight.setTags("");
        weight.setActive(true);
        Idle.inBackground(() -> dao.insertWeight(weight));
        WeightListActivity weights = Screens.open(WeightListActivity.class, null);
        // Waits until the single inserted weight shows as a row, so the export menu has an entry
        // to export.
        Screens.rows(weights, 1);
        shadowOf(weights).clickMenuItem(R.id.export_excel_menu);
        // Export asks for storage permission first; granting it lets the dialog with its file name
        // field open.
        Screens.answerPermission(weights, true);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edt_xlsfile_name).isShown());
    }

    @Test
    public void anAlreadyOwnedPurchaseIsRestoredWithoutBuyingAgain() throws Exception {
        BillingClient.ownedPurchases.add(new Purchase(PREMIUM, "earlier"));
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        // Asks BillingManager to check the store; the owned purchase alone is enough for paid() to
        // turn true.
        new BillingManager(list).verifyInAppPurchase();
        Idle.until(this::paid);
        // Still one purchase, so restoring bought nothing new.
        assertEquals(1, BillingClient.ownedPurchases.size());
    }

    @Test
    public void theLauncherRestoresThePurchaseStateFromTheStore() throws Exception {
        Screens.open(SplashScreenActivity.class, null);
        // With nothing owned, one pass of the launcher leaves the purchase unstored.
        Idle.until(() -> true);
        assertFalse(paid());

        // Opening the launcher again with an owned purchase in the store is what must set both
        // flags.
        BillingClient.ownedPurchases.add(new Purchase(PREMIUM, "on another device"));
        Screens.open(SplashScreenActivity.class, null);
        Idle.until(this::paid);
    }
}
