/*
 * Sets up the Mobile Ads SDK and loads banner and interstitial ads. The banner is skipped when the
 * network is down or the pref_is_in_app_purchase preference is true. App.onCreate calls
 * initializeAds before createInterstitialAd, which stores the shared App.adRequest that
 * App.loadInterstitialAd reuses.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.melriria.bloodglucosetracker.sugar.R;

import java.util.Arrays;
import java.util.List;

public class AdsHelper {

    public static int adInterval = 4;

    /**
     * Passed to setTestDeviceIds in initializeAds, so requests from devices with these ids are
     * served test ads.
     */
    private static List<String> testDeviceIds = Arrays.asList("EB1A04E455B0BA96643B1B9B959FB3A4");

    public static void loadBannerAd(Context context, View adContainer) {
        if (AppUtils.isNetworkAvailable(context) && !AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            // With no container, context must be an Activity holding an R.id.adView, or the cast
            // fails.
            AdView adsView = adContainer == null ? ((Activity) context).findViewById(R.id.adView) : adContainer.findViewById(R.id.adView);
            adsView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adsView.loadAd(adRequest);
        }
    }

    public static InterstitialAd createInterstitialAd(Context context){
        InterstitialAd interstitialAd = new InterstitialAd(context);
        try {
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_mob_interstitial_id));
            // This request is built once and reused by every later App.loadInterstitialAd call; if
            // reading the ad unit id throws, this line is skipped.
            App.adRequest = new AdRequest.Builder().build();
        } catch (Exception e){
            e.printStackTrace();
        }
        return interstitialAd;
    }

    public static void initializeAds(Context context){
        MobileAds.initialize(context, initializationStatus -> {
        });

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        AppUtils.logDebug(context.getClass().getSimpleName(), " APP_ID : " + context.getResources().getString(R.string.ad_mob_app_id));
        AppUtils.logDebug(context.getClass().getSimpleName(), " IS Debug App : " + AppUtils.isDebugMode());
    }

}
