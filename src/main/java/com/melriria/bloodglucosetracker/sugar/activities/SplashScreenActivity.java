/*
 * Starts a store purchase check and the other-apps load, then opens MainActivity and finishes
 * without waiting for either. A true purchase answer writes the purchase state to the database and
 * to "pref_is_in_app_purchase"; the app-list answer is only logged.
 */
package com.melriria.bloodglucosetracker.sugar.activities;

import android.content.Intent;
import android.os.Bundle;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;

import app.api.applist.AppListListener;
import app.api.status.StatusToggleListener;
import app.db.task.DbStatusUpdateTask;

/**
 * The launcher: restores the purchase state from the store, loads the other-apps list, then opens
 * the home screen.
 */
public class SplashScreenActivity extends BaseActivity implements StatusToggleListener, AppListListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BillingManager(context).checkWebPurchase(this);
        AppUtils.loadAppList(context, this);
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onStatusToggled(boolean purchased) {
        // A false answer changes nothing, so a purchase already recorded is never cleared here.
        if (purchased) {
            new DbStatusUpdateTask(context, true).execute();
            preferences.edit().putBoolean("pref_is_in_app_purchase", true).apply();
        }
    }

    @Override
    public void onAppListLoaded(String errorMessage) {
        // The message is logged as received, including when it signals success.
        AppUtils.logDebug(className, "app list " + errorMessage);
    }
}
