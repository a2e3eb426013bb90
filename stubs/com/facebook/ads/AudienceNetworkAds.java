// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: no ad is ever requested from a network.
    }
}
