/*
 * Application subclass that starts the ad and Firebase services once per process and keeps
 * app-wide ad state in static fields. onCreate initializes ads, analytics, the messaging token and
 * the messaging topic, then builds the shared interstitial and attaches a listener that reloads it
 * after a click or a failed load. The purchase flag read by the ad loaders is written in
 * onStatusChanged, and this object is handed to DbStatusQueryTask as its listener.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.api.status.StatusChangeListener;
import app.db.task.DbStatusQueryTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.multidex.MultiDex;

public class App extends Application implements StatusChangeListener {

    public static FirebaseAnalytics firebaseAnalytics;
    public static InterstitialAd interstitialAd;
    public static AdRequest adRequest;
    public static int appCounter = 0;

    Context context = this;

    /**
     * Does nothing when offline, before onCreate has built interstitialAd, or once
     * pref_is_in_app_purchase is true; adRequest comes from AdsHelper.createInterstitialAd.
     */
    public static void loadInterstitialAd(Context context) {
        if (AppUtils.isNetworkAvailable(context) && interstitialAd != null && !AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            interstitialAd.loadAd(adRequest);
        }
    }

    private void subscribeToGeneralTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("glucose_tracker_general_20").addOnSuccessListener(aVoid -> AppUtils.logDebug("Firebase topic ", "Success"));
    }

    private void fetchFirebaseToken() {
        // Log the Firebase instance ID token
        try {
            // Only a successful result is logged; the catch covers exceptions thrown while the
            // request is being started.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> AppUtils.logDebug("Firebase Token", instanceIdResult.getToken()));
        } catch (Exception e) {
            AppUtils.logMessage("Error", e.getMessage());
        }
    }

    @Override
    public void onStatusChanged(String key, boolean value) {
        // key is ignored, so every status change overwrites the single purchase flag, and a true
        // value stops later banner and interstitial loads.
        AppUtils.getPreferences(context).edit().putBoolean("pref_is_in_app_purchase", value).apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MultiDex.install(context);
        AdsHelper.initializeAds(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fetchFirebaseToken();
        subscribeToGeneralTopic();
        // Must run after initializeAds; creating the ad also sets adRequest, which
        // loadInterstitialAd needs.
        interstitialAd = AdsHelper.createInterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                loadInterstitialAd(context);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadInterstitialAd(context);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        new DbStatusQueryTask(context, this).execute();
    }
}
