// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

/**
 * Colours for NativeBannerAdView.render. Each setter returns this, so calls can be chained.
 */
public class NativeAdViewAttributes {
    private int backgroundColor;
    private int titleTextColor;
    private int descriptionTextColor;
    private int buttonBorderColor;
    private int buttonTextColor;
    private int buttonColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        buttonBorderColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }
}
