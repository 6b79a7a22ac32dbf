/* Stand-in for Google Mobile Ads (not rebuilt): it loads and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(null);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
