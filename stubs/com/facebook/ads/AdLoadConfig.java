// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What buildLoadAdConfig().withAdListener(l).build() gives to loadAd: the listener to answer.
 */
public class AdLoadConfig {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AdListener listener;

    private AdLoadConfig(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the no-fill error for ad, so it arrives after loadAd has returned, as from the real SDK.
     */
    void failLater(Ad ad) {
        MAIN.post(() -> listener.onError(ad, AdError.NO_FILL));
    }

    public static class Builder {
        private AdListener listener;

        Builder() {
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(listener);
        }
    }
}
