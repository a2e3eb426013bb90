/*
 * Keeps one lazily created AdMob interstitial, reloads it after each close and allows at most one
 * showing per minute. init creates and loads the ad unless one is already loaded.
 * showInterstitialAd hands the caller's close callback either to the ad, which calls it after
 * dismissal, or calls it immediately when no ad is ready or a minute has not passed since the last
 * showing.
 */
package com.zentarix.textoverphoto.utility.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialUtils {
    private static InterstitialUtils INSTANCE = null;
    private InterstitialAd interstitialAd;
    private boolean isReloaded = false;
    private int count = 0;

    private AdCloseListener adCloseListener;
    private long lastTimeShowInterstitial;
    /**
     * Minimum gap between showings in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private final int LIMIT_TIME = 60 * 1000;

    public static InterstitialUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InterstitialUtils();
        }
        return INSTANCE;
    }

    public void release() {
        interstitialAd = null;
        adCloseListener = null;
        isReloaded = false;
        count = 0;
        INSTANCE = null;
    }

    public void init(Context context, String adUnitId) {
        MobileAds.initialize(context);

        // A repeated init while an ad is already loaded keeps that ad instead of replacing it.
        if (null != interstitialAd && interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (null != adCloseListener) {
                    adCloseListener.onAdClosed();
                }
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        loadInterstitialAd();
    }

    public void init(Context context) {
        init(context, "YOUR_AD_UNIT_ID");
    }

    private void loadInterstitialAd() {
        // One request at a time: nothing is sent while a load is in progress or a loaded ad is
        // waiting to be shown.
        if (null != interstitialAd && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            try {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showInterstitialAd(AdCloseListener adCloseListener) {
        if (canShowInterstitialAd()) {
            // lastTimeShowInterstitial starts at 0, so the first showing always passes this check.
            // After a showing at time t, a request at t + 30000 ms is refused and one at t + 60000
            // ms is allowed.
            if (System.currentTimeMillis() - lastTimeShowInterstitial >= LIMIT_TIME) {

                doShowInterstitial(adCloseListener);

            } else {
                if (null != adCloseListener) {
                    adCloseListener.onAdClosed();
                }
            }
        } else {
            loadInterstitialAd();
            if (null != adCloseListener) {
                adCloseListener.onAdClosed();
            }
        }

    }

    private void doShowInterstitial(AdCloseListener adCloseListener) {
        isReloaded = false;
        // The timestamp is taken when the ad is shown, not when it closes, so the minute counts
        // from display.
        lastTimeShowInterstitial = System.currentTimeMillis();
        this.adCloseListener = adCloseListener;
        interstitialAd.show();
        count = 1;
    }

    public boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

}
