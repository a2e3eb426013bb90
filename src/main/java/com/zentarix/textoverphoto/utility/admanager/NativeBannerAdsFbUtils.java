/*
 * Loads Audience Network native banner ads and shows them in a caller's NativeAdLayout, in two
 * ways. The three-argument addNativeBannerAd renders the SDK's HEIGHT_120 template, styled with
 * the color constants, and reports nothing to the caller. The layout-based addNativeBannerAd,
 * reached through the large and small variants, inflates a custom unit, adds an AdChoices view and
 * fills it through inflateAd. It also forwards load and failure to an optional AdsListener. Each
 * add method starts the load and returns the ad at once; destroy unregisters its views and frees
 * it.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarix.textoverphoto.R;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdsFbUtils {
    /**
     * Opaque ARGB colors for the template: the top byte 0xFF is full alpha, and the rest is the
     * RGB value.
     */
    private static final int COLOR_DARK_GRAY = 0xFF4E5665;
    private static final int COLOR_LIGHT_GRAY = 0xFF90949C;
    private static final int COLOR_CTA_BLUE_BG = 0xFF4080FF;

    public static void destroy(NativeBannerAd nativeAd) {
        if (null != nativeAd) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }

    /**
     * Returns null without loading when activity is null. The returned ad is not yet loaded, and
     * no AdsListener is involved, so the caller learns of neither success nor failure.
     */
    public static NativeBannerAd addNativeBannerAd(final Activity activity, final NativeAdLayout nativeAdLayout, String placementId) {
        if (activity == null) {
            return null;
        }

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placementId);

        // Create a listener to be triggered when the native ad is loaded and ready to display
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                LogUtils.e(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad created by this call is rendered.
                if (nativeBannerAd != ad) {
                    return;
                }
                // Renders native ads onto the view
                NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.WHITE)
                        .setTitleTextColor(COLOR_DARK_GRAY)
                        .setDescriptionTextColor(COLOR_LIGHT_GRAY)
                        .setButtonBorderColor(COLOR_CTA_BLUE_BG)
                        .setButtonTextColor(Color.WHITE)
                        .setButtonColor(COLOR_CTA_BLUE_BG);
                // Clears any earlier registration before render registers the new view.
                nativeBannerAd.unregisterView();
                // render builds the complete template view from the ad's assets and the attributes
                // above, so this path needs no custom layout or inflateAd call.
                View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120, attributes);
                LinearLayout adUnitLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
                FrameLayout adChoicesView = adUnitLayout.findViewById(R.id.ad_choices_container);
                // With a null layout nothing is shown; the ad is loaded but not displayed.
                if (null != nativeAdLayout) {
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adView);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
                    adChoicesView.removeAllViews();
                    adChoicesView.addView(adOptionsView);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        // load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
        return nativeBannerAd;
    }

    public static NativeBannerAd addLargeNativeBannerAd(final Activity activity, final NativeAdLayout nativeAdLayout, String placementId, final AdsListener listener) {
        return addNativeBannerAd(activity, nativeAdLayout, R.layout.native_banner_ad_unit_large, placementId, listener);
    }

    public static NativeBannerAd addSmallNativeBannerAd(final Activity activity, final NativeAdLayout nativeAdLayout, String placementId, final AdsListener listener) {
        return addNativeBannerAd(activity, nativeAdLayout, R.layout.native_banner_ad_unit, placementId, listener);
    }

    /**
     * Returns null without loading when activity is null. layoutAds picks the unit layout, which
     * must contain the AdChoices container, title, social context, sponsored label, icon and
     * call-to-action views that the callbacks look up.
     */
    public static NativeBannerAd addNativeBannerAd(final Activity activity, final NativeAdLayout nativeAdLayout, final int layoutAds, String placementId, final AdsListener listener) {
        if (activity == null) {
            return null;
        }

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placementId);

        // Create a listener to be triggered when the native ad is loaded and ready to display
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                LogUtils.e(adError.getErrorMessage());
                if (ad.isAdInvalidated()) {
                    LogUtils.e("ad Invalidated");
                } else {
                    LogUtils.e("ad Validated");
                }
                // Every failed load is reported, so the caller can fall back.
                if (null != listener) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks for any other ad object are ignored.
                if (nativeBannerAd != ad) {
                    return;
                }
                // With a null layout nothing is drawn, but the listener below is still told that
                // the ad loaded.
                if (null != nativeAdLayout) {
                    nativeBannerAd.unregisterView();
                    // Add the Ad view into the ad container.
                    LinearLayout adUnitLayout = (LinearLayout) activity.getLayoutInflater().inflate(layoutAds, nativeAdLayout, false);
                    FrameLayout adChoicesView = adUnitLayout.findViewById(R.id.ad_choices_container);
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adUnitLayout);
                    nativeBannerAd.unregisterView();
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
                    adChoicesView.removeAllViews();
                    adChoicesView.addView(adOptionsView);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // inflateAd searches the whole container, which now holds the new unit, and
                    // registers the container itself as the ad view.
                    inflateAd(nativeBannerAd, nativeAdLayout);
                }
                if (null != listener) {
                    listener.onAdLoaded(nativeBannerAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        // load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
        return nativeBannerAd;
    }

    /**
     * Binds a loaded native banner to any view tree holding the expected ids. ad_body is checked
     * for null so layouts without it still work; every other view must be present.
     */
    public static void inflateAd(NativeBannerAd nativeBannerAd, View adView) {
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdBody = adView.findViewById(R.id.ad_body);
        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        if (null != nativeAdBody) {
            nativeAdBody.setText(nativeBannerAd.getAdBodyText());
        }

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is registered as clickable; the icon view is passed so
        // the SDK fills it with the ad's icon.
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
    }
}
