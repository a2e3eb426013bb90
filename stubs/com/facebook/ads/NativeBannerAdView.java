// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Template rendering of a loaded native banner ad. No ad ever loads, so render throws.
 */
public class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type, NativeAdViewAttributes attributes) {
        throw NativeAdBase.noAd();
    }

    public enum Type {
        HEIGHT_120
    }
}
