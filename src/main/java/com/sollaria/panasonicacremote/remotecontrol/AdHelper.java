package com.sollaria.panasonicacremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import adnetwork.AdNetwork;

/**
 * What GoogleAdMob, FaceBookAds and MopubAds share: one network's banner in the screen's ad area,
 * and its interstitial in front of the remote screen that a brand tap opens.
 */
abstract class AdHelper {
    final Activity activity;
    final AdNetwork network;
    View view;

    AdHelper(Activity activity, String networkName) {
        this.activity = activity;
        this.network = new AdNetwork(activity, networkName);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void loadBanner(View view) {
        network.showBanner(view);
    }

    void loadInterstitialAd() {
        network.loadInterstitial();
    }

    /** Does for the view given to setView what loadBanner then loadInterstitial do. */
    void loadBannerAndInterstitial() {
        // This uses the view stored by setView, so setView has to come first.
        loadBanner(view);
        loadInterstitialAd();
    }

    /**
     * Starts the given screen with the brand and category, only for a tap (itemClicked true).
     * With an interstitial loaded it starts when that closes, else at once.
     */
    public void showInterstitial(Class activityClass, Boolean itemClicked, String brand, String category) {
        // itemClicked must not be null, because unboxing a null Boolean here throws.
        if (!itemClicked) {
            return;
        }
        // The intent is built before the branch so that both paths start the same one. The
        // anonymous Runnable can only use it because it is final.
        final Intent intent = LocalPowerActivity.intentFor(activity, activityClass, brand, category);
        // With no interstitial loaded, the screen starts at once, so a tap always opens it.
        if (network.isInterstitialLoaded()) {
            network.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    // This runs only when the network reports that the interstitial closed.
                    activity.startActivity(intent);
                }
            });
        } else {
            activity.startActivity(intent);
        }
    }

    public void showAdAndStart(Class activityClass, Boolean itemClicked, String brand, String category) {
        showInterstitial(activityClass, itemClicked, brand, category);
    }
}
