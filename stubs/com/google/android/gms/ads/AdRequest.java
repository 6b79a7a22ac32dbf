/* Stand-in for Google Mobile Ads (not rebuilt): it loads and shows no ad. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
