// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
