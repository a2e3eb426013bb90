// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that never loads, so callers never get to show it.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
        // Nothing to keep: no request is ever sent.
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        config.failLater(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return !isAdLoaded();
    }

    public boolean show() {
        throw new IllegalStateException("No interstitial is loaded");
    }

    public void destroy() {
        // Nothing to release: no ad is ever loaded.
    }
}
