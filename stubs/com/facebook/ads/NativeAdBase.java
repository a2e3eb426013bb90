// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Shared part of NativeAd and NativeBannerAd. Loading always fails, so the content getters, which
 * need a loaded ad, throw.
 */
public abstract class NativeAdBase implements Ad {
    NativeAdBase(Context context, String placementId) {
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

    public String getAdCallToAction() {
        throw noAd();
    }

    public boolean hasCallToAction() {
        throw noAd();
    }

    public String getAdvertiserName() {
        throw noAd();
    }

    public String getAdBodyText() {
        throw noAd();
    }

    public String getAdSocialContext() {
        throw noAd();
    }

    public String getSponsoredTranslation() {
        throw noAd();
    }

    public void unregisterView() {
        // Nothing to undo: views are registered only for a loaded ad.
    }

    public void destroy() {
        // Nothing to release: no content is ever loaded.
    }

    static IllegalStateException noAd() {
        return new IllegalStateException("No ad is loaded");
    }

    /**
     * Marks which part of an ad a view shows.
     */
    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}
