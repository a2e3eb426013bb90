package com.zentarix.textoverphoto.utility.admanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentarix.textoverphoto.R;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * AdMob native ads, shown in the app's layout_native_ads_admob. The large and small adders use the
 * same layout; they differ only in where callers put the ad.
 */
public class NativeAdsUtils {
    private static final String NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    public static void destroy(UnifiedNativeAd nativeAd) {
        if (null != nativeAd) {
            nativeAd.destroy();
        }
    }

    public static UnifiedNativeAd addLargeNativeAd(final Activity activity, final ViewGroup viewGroup, final AdsListener listener) {
        return addNativeAd(activity, viewGroup, listener);
    }

    public static UnifiedNativeAd addSmallNativeAd(final Activity activity, final ViewGroup viewGroup, final AdsListener listener) {
        return addNativeAd(activity, viewGroup, listener);
    }

    /**
     * With a null viewGroup the ad is only reported, so the caller can show it itself. Returns the
     * ad only if it loaded before this returns; otherwise null, and listener gets it later.
     */
    private static UnifiedNativeAd addNativeAd(final Activity activity, final ViewGroup viewGroup, final AdsListener listener) {
        final UnifiedNativeAd[] loadedAd = new UnifiedNativeAd[1];
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        loadedAd[0] = unifiedNativeAd;
                        if (null != viewGroup) {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_admob, viewGroup, false);
                            populateNativeAdView(unifiedNativeAd, adView);
                            // Any earlier ad in the container is replaced.
                            viewGroup.removeAllViews();
                            viewGroup.addView(adView);
                            viewGroup.setVisibility(View.VISIBLE);
                        }
                        listener.onAdLoaded(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtils.e(loadAdError.getMessage());
                        listener.onAdFailed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return loadedAd[0];
    }

    /**
     * Fills a view inflated from layout_native_ads_admob with the ad. The body and call to action
     * are optional in an ad, so a missing one hides its view.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);

        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        body.setVisibility(null != nativeAd.getBody() ? View.VISIBLE : View.GONE);
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // Hands the ad its views, so it can count the impression and handle clicks on them.
        adView.setNativeAd(nativeAd);
    }
}
