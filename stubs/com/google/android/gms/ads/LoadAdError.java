// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no package registry
// serves. It never delivers an ad: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The only error this stand-in reports, since it has no ads to fill any request.
     */
    static LoadAdError noFill() {
        return new LoadAdError("No fill: this build has no Mobile Ads SDK");
    }
}
