// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no package registry
// serves. It never delivers an ad: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Base with empty methods, so callers override only the events they need.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
