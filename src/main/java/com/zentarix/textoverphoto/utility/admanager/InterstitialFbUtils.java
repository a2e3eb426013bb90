/*
 * Keeps one lazily created Audience Network interstitial and reloads it after each dismissal, so
 * the next show request can find an ad loaded. init builds the ad and its listener and starts the
 * first load. Without init, interstitialAd stays null and every show request goes straight to the
 * callback. showInterstitialAd either shows a loaded ad and holds the caller's close callback
 * until dismissal, or starts a load and calls the callback at once.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialFbUtils {
    private static InterstitialFbUtils INSTANCE = null;
    private InterstitialAd interstitialAd;
    private boolean isReloaded = false;
    private int count = 0;

    private AdCloseListener adCloseListener;

    private InterstitialAdListener listener;

    /**
     * Lazy singleton: the first call creates the instance, and later calls reuse it until release
     * clears it.
     */
    public static InterstitialFbUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InterstitialFbUtils();
        }
        return INSTANCE;
    }

    /**
     * Destroys the ad and clears the static instance, so the next getInstance starts fresh and
     * needs init again.
     */
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        adCloseListener = null;
        isReloaded = false;
        count = 0;
        INSTANCE = null;
    }

    public void init(Context context) {
        AudienceNetworkAds.initialize(context);
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (null != adCloseListener) {
                    adCloseListener.onAdClosed();
                }
                // The close callback runs first, so the caller resumes its flow before the next
                // ad's load is requested.
                loadInterstitialAd();
            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        loadInterstitialAd();
    }


    public void loadInterstitialAd() {
        // Skips the request when there is no ad object yet or one is already loaded; any exception
        // from the request is printed and swallowed.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            try {
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void showInterstitialAd(AdCloseListener adCloseListener) {
        if (canShowInterstitialAd()) {
            isReloaded = false;
            // The callback is stored rather than called here; the dismissed callback invokes it
            // when the user closes the ad.
            this.adCloseListener = adCloseListener;
            interstitialAd.show();
            count = 1;
        } else {
            loadInterstitialAd();
            if (null != adCloseListener) {
                adCloseListener.onAdClosed();
            }
        }
    }

    public boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

}
