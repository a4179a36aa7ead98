package com.sollaria.panasonicacremote.remotecontrol;

import android.app.Activity;

/**
 * MoPub's banner and interstitial for one screen. Its loads take the activity that the
 * interstitial shows over, which is the one it was built with.
 */
public class MopubAds extends AdHelper {

    public MopubAds(Activity activity) {
        super(activity, "MoPub");
    }

    /**
     * The activity argument is ignored; the helper uses the one given to the constructor.
     */
    public void loadInterstitial(Activity activity) {
        loadInterstitialAd();
    }

    public void loadAds(Activity activity) {
        loadBannerAndInterstitial();
    }
}
