// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The AdChoices icon of a loaded ad. No ad ever loads, so making one throws.
 */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        this(context, nativeAd, nativeAdLayout, Orientation.HORIZONTAL, 20);
    }

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout, Orientation orientation, int iconSizeDp) {
        super(context);
        throw NativeAdBase.noAd();
    }

    public enum Orientation {
        HORIZONTAL
    }
}
