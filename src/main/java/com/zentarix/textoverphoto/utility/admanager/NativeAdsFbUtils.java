/*
 * Loads Audience Network native ads and renders them into a large, large-share or small layout
 * inside a caller's container. The three public add methods differ only in the layout id they pass
 * to addNativeAd, which starts the load and returns the ad at once. On load, the listener inflates
 * the layout, replaces the container's contents and adds the AdChoices view. inflateAd then fills
 * and registers the asset views. The returned NativeAd is what callers hand to destroy, which
 * unregisters its views before freeing it.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentarix.textoverphoto.R;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsFbUtils {
    public static void destroy(NativeAd nativeAd) {
        if (null != nativeAd) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }

    public static NativeAd addLargeNativeAd(final Activity activity, final ViewGroup viewGroup, String placementId, boolean clickAll, final AdsListener listener) {
        return addNativeAd(activity, viewGroup, R.layout.layout_large_native_ads_fb, placementId, clickAll, listener);
    }

    public static NativeAd addLargeNativeAdShare(final Activity activity, final ViewGroup viewGroup, String placementId, boolean clickAll, final AdsListener listener) {
        return addNativeAd(activity, viewGroup, R.layout.layout_large_native_ads_fb_share, placementId, clickAll, listener);
    }

    public static NativeAd addSmallNativeAd(final Activity activity, final ViewGroup viewGroup, String placementId, boolean clickAll, final AdsListener listener) {
        return addNativeAd(activity, viewGroup, R.layout.layout_small_native_ads_fb, placementId, clickAll, listener);
    }

    /**
     * Returns null without loading when activity is null. When viewGroup is null or layoutAds is
     * -1 nothing is rendered, but the listener still receives the loaded ad.
     */
    private static NativeAd addNativeAd(final Activity activity, final ViewGroup viewGroup, final int layoutAds, String placementId, boolean clickAll, final AdsListener listener) {
        if (activity == null) {
            return null;
        }

        final NativeAd nativeAd = new NativeAd(activity, placementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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
                // Callbacks for any ad other than the one created by this call are ignored.
                if (nativeAd != ad) {
                    return;
                }
                // Unregistering first clears any earlier registration before inflateAd registers
                // the new layout.
                nativeAd.unregisterView();

                // Create native UI using the ad metadata.
                if (null != viewGroup && layoutAds != -1) {
                    // Inflated without a parent because the container is cleared and receives the
                    // layout just below.
                    NativeAdLayout nativeAdLayout = (NativeAdLayout) activity.getLayoutInflater().inflate(layoutAds, null);
                    FrameLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
                    if (null != viewGroup) {
                        viewGroup.setVisibility(View.VISIBLE);
                        viewGroup.removeAllViews();
                        viewGroup.addView(nativeAdLayout);
                    }

                    // The AdChoices container is cleared before the view goes in at index 0, so
                    // repeated loads leave a single copy.
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);
                    inflateAd(nativeAd, nativeAdLayout, clickAll);

                }
                if (null != listener) {
                    listener.onAdLoaded(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        return nativeAd;
    }

    /**
     * Fills the text views from the ad's assets, shows the call to action only when the ad has
     * one, and registers clicks. The headline view shows the advertiser name, and the advertiser
     * view shows the social context.
     */
    private static void inflateAd(NativeAd nativeAd, View adView, boolean clickAll) {
        MediaView adIcon = adView.findViewById(R.id.ad_app_icon);
        TextView adHeadline = adView.findViewById(R.id.ad_headline);
        TextView adBody = adView.findViewById(R.id.ad_body);
        TextView adAdvertiser = adView.findViewById(R.id.ad_advertiser);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        TextView adSponsorLabel = adView.findViewById(R.id.ad_sponsored_label);
        MediaView nativeAdMedia = adView.findViewById(R.id.ad_media);

        // Setting the Text
        callToAction.setText(nativeAd.getAdCallToAction());
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adHeadline.setText(nativeAd.getAdvertiserName());
        adBody.setText(nativeAd.getAdBodyText());
        adAdvertiser.setText(nativeAd.getAdSocialContext());
        adSponsorLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();

        // With clickAll the icon and media also open the ad; otherwise only the call-to-action
        // view is clickable.
        if (clickAll) {
            clickableViews.add(adIcon);
            clickableViews.add(nativeAdMedia);
        }
        clickableViews.add(callToAction);
        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, adIcon, clickableViews);

        // Optional: Tag views
        NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(adHeadline, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(adBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(callToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }
}
