/*
 * Stand-in for an ad network's SDK, not a real one. The AdMob, Audience Network and MoPub SDKs are
 * served by no registry here, their services can't be reached, and ad services are not rebuilt.
 * The banner is a plain box with the network's name in the ad area. The interstitial loads at
 * once, and when shown closes at once and reports that it closed. Nothing goes over the network.
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdNetwork {
    private final Context context;
    private final String name;
    private TextView banner;
    private boolean interstitialLoaded;

    public AdNetwork(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Puts the placeholder banner into the ad area, which must be a ViewGroup. */
    public void showBanner(View adArea) {
        banner = new TextView(context);
        banner.setText(name);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setPadding(0, 24, 0, 24);
        ((ViewGroup) adArea).addView(banner);
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
    }

    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    /** Shows the loaded interstitial, which closes at once and runs onClosed. */
    public void showInterstitial(Runnable onClosed) {
        interstitialLoaded = false;
        onClosed.run();
    }

    /** Releases the banner and the interstitial. */
    public void destroy() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
        interstitialLoaded = false;
    }
}
