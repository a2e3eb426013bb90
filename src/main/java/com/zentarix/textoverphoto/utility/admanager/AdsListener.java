/*
 * Callback base class for this package's ad helpers; each method is an empty no-op, so callers
 * override only the events they care about.
 */
package com.zentarix.textoverphoto.utility.admanager;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdsListener {
    public void onAdLoaded(UnifiedNativeAd ad) {
    }

    public void onAdLoaded(NativeAd ad) {
    }

    public void onAdLoaded(NativeBannerAd ad) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
