// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner that stays empty: loadAd always fails.
 */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        config.failLater(this);
    }

    @Override
    public boolean isAdInvalidated() {
        // Nothing has loaded, so there is no valid ad.
        return true;
    }
}
