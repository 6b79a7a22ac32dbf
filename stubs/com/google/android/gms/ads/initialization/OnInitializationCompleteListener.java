/* Stand-in for Google Mobile Ads (not rebuilt): it loads and shows no ad. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object initializationStatus);
}
