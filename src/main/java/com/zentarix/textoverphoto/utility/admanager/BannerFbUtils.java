/*
 * Loads an Audience Network banner of height 50 and attaches it to a caller-supplied container
 * only after the load succeeds. init starts the SDK. addBanner builds the banner and a listener,
 * then starts the request. The listener moves the banner into the container, hides the container
 * on a click and reports errors to the optional AdsListener.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class BannerFbUtils {
    public static void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Returns without loading when context is null. Otherwise the banner is created here but is
     * added to viewGroup only from the loaded callback, so a failed load leaves the container
     * untouched.
     */
    public static void addBanner(Context context, final ViewGroup viewGroup, String placementId, final AdsListener listener) {
        if (context == null) {
            return ;
        }
        final AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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
                // Detaching from any previous parent first avoids the exception Android throws
                // when a view that already has a parent is added again.
                ViewParent viewParent = adView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(adView);
                }

                viewGroup.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };


        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
