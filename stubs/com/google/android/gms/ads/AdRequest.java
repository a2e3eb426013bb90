// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no package registry
// serves. It never delivers an ad: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Carries no targeting: there is nobody to send it to.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
