/*
 * Builds AdMob anchored adaptive banners sized to the full screen width and inserts them into a
 * container once loaded. addBanner creates the AdView and wires a listener. That listener attaches
 * the view on load, hides the container when the ad opens and forwards events to an optional
 * AdsListener; then the request starts. The returned AdView is the handle callers pass to pause,
 * resume and destroy, which each ignore null.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class BannerUtils {
    public static void init(Context context) {
        MobileAds.initialize(context);
    }

    public static void destroy(AdView adView) {
        if (null != adView) {
            adView.destroy();
        }
    }

    public static void pause(AdView adView) {
        if (null != adView) {
            adView.pause();
        }
    }

    public static void resume(AdView adView) {
        if (null != adView) {
            adView.resume();
        }
    }

    public static AdView addBanner(final Activity activity, final ViewGroup viewGroup, final AdsListener listener) {
        return addBanner(activity, "", viewGroup, listener);
    }

    /**
     * Returns null, without requesting anything, when activity is null. Otherwise it returns the
     * AdView right away, before it is loaded or attached.
     */
    public static AdView addBanner(final Activity activity, String adUnitId, final ViewGroup viewGroup, final AdsListener listener) {
        if (activity == null) {
            return null;
        }
        AdView adView = new AdView(activity);

        adView.setAdSize(getAdSize(activity));
        adView.setAdUnitId(adUnitId);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ViewParent viewParent = adView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(adView);
                }
                viewGroup.addView(adView);
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening the ad hides the whole container, and the listener is told it as a
                // click.
                viewGroup.setVisibility(View.GONE);
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (null != listener) {
                    listener.onAdFailed();
                }
            }

        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Converts the screen width from pixels to dp, because the adaptive size takes a dp width. For
     * example, 1080 px at density 2.625 gives 411 dp, and the SDK picks a height for that width in
     * the current orientation.
     */
    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width in dp to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
