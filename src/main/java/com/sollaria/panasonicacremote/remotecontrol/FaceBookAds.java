package com.sollaria.panasonicacremote.remotecontrol;

import android.app.Activity;

/**
 * Facebook Audience Network's banner and interstitial for one screen. The screen calls destroy()
 * when it closes.
 */
public class FaceBookAds extends AdHelper {

    public FaceBookAds(Activity activity) {
        super(activity, "Facebook");
    }

    public void loadInterstitial() {
        loadInterstitialAd();
    }

    public void loadAds() {
        loadBannerAndInterstitial();
    }

    /**
     * This and showRotatedAdAndStart do exactly what showInterstitial does. A tap starts the
     * screen, after the interstitial if one is loaded.
     */
    public void showFallbackInterstitial(Class activityClass, Boolean itemClicked, String brand, String category) {
        showInterstitial(activityClass, itemClicked, brand, category);
    }

    public void showRotatedAdAndStart(Class activityClass, Boolean itemClicked, String brand, String category) {
        showInterstitial(activityClass, itemClicked, brand, category);
    }

    /** Releases the banner and the interstitial. */
    public void destroy() {
        network.destroy();
    }
}
