/*
 * Sends one Firebase Analytics event per call through App.firebaseAnalytics, which is set in
 * App.onCreate, so a call made before that throws a NullPointerException.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static String defaultItemId = "1";

    public static String redirectionItemName = "Redirection";
    public static String customRedirectionType = "CustomRedirection";
    public static String otherAppsPageType = "OtherAppsPage";
    public static String customDialogType = "CustomDialog";
    public static String notificationType = "Notification";
    public static String cancelCustomDialogType = "Cancel_CustomDialog";
    public static String urlRedirectionType = "URL_Redirection";

    /**
     * eventType becomes the event name and value is the only parameter that varies; item id, item
     * name and content type are always defaultItemId, redirectionItemName and
     * customRedirectionType, so ("Notification", "x") logs ITEM_ID 1 and CONTENT_TYPE
     * CustomRedirection.
     */
    public static void logAnalyticsEvent(String eventType, String value) {

        AppUtils.logDebug("Fabric", "" + customRedirectionType);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, defaultItemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, redirectionItemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, customRedirectionType);
        bundle.putString(FirebaseAnalytics.Param.VALUE, value);

        App.firebaseAnalytics.logEvent(eventType, bundle);
    }

}
