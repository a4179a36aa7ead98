package com.sollaria.panasonicacremote.remotecontrol;

import android.app.Activity;

/**
 * Google AdMob's banner and interstitial for one screen.
 */
public class GoogleAdMob extends AdHelper {

    public GoogleAdMob(Activity activity) {
        super(activity, "Google AdMob");
    }

    /**
     * This loads only the interstitial. loadAds also puts the banner into the view given to
     * setView.
     */
    public void loadInterstitial() {
        loadInterstitialAd();
    }

    public void loadAds() {
        loadBannerAndInterstitial();
    }
}
