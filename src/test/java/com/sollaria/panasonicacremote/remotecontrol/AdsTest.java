/*
 * These tests pick an ad network through shared preferences, or leave it to the screen's random
 * draw, and then open the Blu-ray player and sound bar lists. They check that the banner in the ad
 * area names the expected network and that tapping the first row opens the remote screen. With the
 * saved mode on but no network stored, they check that no banner appears.
 */
package com.sollaria.panasonicacremote.remotecontrol;

import static com.sollaria.panasonicacremote.remotecontrol.Screens.assertOpensRemote;
import static com.sollaria.panasonicacremote.remotecontrol.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaria.panasonicacremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J8: each list builds one network's helper, shows its banner in the ad area and opens the remote
 * screen through its interstitial. Both ways the screens call the helpers are covered: Blu-ray
 * players (loadBanner, showInterstitial) and sound bars (setView and loadAds, showAdAndStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The "nmmber" flag in "IrC" is always written. The "Ads" entry is written only when a network
     * number is given, so null leaves the screens with the flag but no network.
     */
    private static void saveSetting(Integer network) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IrC", 0).edit().putBoolean("nmmber", true).commit();
        if (network != null) {
            context.getSharedPreferences("Ads", 0).edit().putInt("nmmber", network).commit();
        }
    }

    private static ViewGroup adArea(Activity screen) {
        return screen.findViewById(R.id.getView);
    }

    private static String banner(Activity screen) {
        // Exactly one child is required, so a banner that was added twice, or not at all, fails
        // here before its text is read.
        assertEquals(1, adArea(screen).getChildCount());
        return ((TextView) adArea(screen).getChildAt(0)).getText().toString();
    }

    /** The first tap shows the interstitial, the second finds none loaded: both open the screen. */
    private static void tapTwiceOpensRemote(Activity screen, String brand, String category) {
        assertOpensRemote(tap(screen, 0), LocalPowerActivity.class, brand, category);
        assertOpensRemote(tap(screen, 0), LocalPowerActivity.class, brand, category);
    }

    @Test
    public void randomDrawShowsItsNetworkAndTapOpensRemote() {
        boolean sawFacebook = false;
        boolean sawMopub = false;
        // Each screen draws its network at random, so the loop keeps building new screens until
        // both Facebook and MoPub have appeared, capped at 60 rounds.
        for (int i = 0; i < 60 && !(sawFacebook && sawMopub); i++) {
            ActivityController<RemoteBluRayPlayersList> controller =
                    Robolectric.buildActivity(RemoteBluRayPlayersList.class).setup();
            RemoteBluRayPlayersList players = controller.get();
            // This test maps randomAdType 2 to a Facebook banner and any other value to MoPub.
            boolean facebook = players.randomAdType == 2;
            assertEquals(facebook ? "Facebook" : "MoPub", banner(players));
            tapTwiceOpensRemote(players, "Samsung", "BluRayPlayers");
            controller.pause().stop().destroy();
            // After the screen is destroyed, a Facebook banner must be gone, because
            // FaceBookAds.destroy removes it from its parent. A MoPub banner is expected to stay,
            // since MopubAds has no destroy.
            assertEquals(facebook ? 0 : 1, adArea(players).getChildCount());

            // The sound bar screen is taken from its own draw, so its expected banner is read from
            // its own randomAdType rather than from the Blu-ray screen's.
            RemoteSoundBarList soundBars = Screens.open(RemoteSoundBarList.class);
            assertEquals(soundBars.randomAdType == 2 ? "Facebook" : "MoPub", banner(soundBars));
            tapTwiceOpensRemote(soundBars, "Samsung", "SoundBar");
            sawFacebook |= facebook;
            sawMopub |= !facebook;
        }
        assertTrue(sawFacebook && sawMopub);
    }

    @Test
    public void savedSettingOneIsGoogle() {
        saveSetting(1);
        RemoteBluRayPlayersList players = Screens.open(RemoteBluRayPlayersList.class);
        assertEquals("Google AdMob", banner(players));
        tapTwiceOpensRemote(players, "Samsung", "BluRayPlayers");
        RemoteSoundBarList soundBars = Screens.open(RemoteSoundBarList.class);
        assertEquals("Google AdMob", banner(soundBars));
        tapTwiceOpensRemote(soundBars, "Samsung", "SoundBar");
    }

    @Test
    public void savedSettingTwoIsFacebookAndReleasedWithTheScreen() {
        // Setting 2 is expected to give Facebook on both lists. Only the sound bar screen is
        // destroyed, to show that its banner is released.
        saveSetting(2);
        ActivityController<RemoteSoundBarList> controller =
                Robolectric.buildActivity(RemoteSoundBarList.class).setup();
        RemoteSoundBarList soundBars = controller.get();
        assertEquals("Facebook", banner(soundBars));
        tapTwiceOpensRemote(soundBars, "Samsung", "SoundBar");
        RemoteBluRayPlayersList players = Screens.open(RemoteBluRayPlayersList.class);
        assertEquals("Facebook", banner(players));
        tapTwiceOpensRemote(players, "Samsung", "BluRayPlayers");

        controller.pause().stop().destroy();
        assertEquals(0, adArea(soundBars).getChildCount());
    }

    @Test
    public void savedModeWithoutNetworkBuildsNoHelperAndTapOpensRemote() {
        saveSetting(null);
        // Each category name is indexed in step with BrandListsTest.LISTS, so entry i is the
        // category that list i puts in its intent.
        String[] categories = {"BluRayPlayers", "BlurayHomeTheater", "Projectors", "SoundBar", "StreamingMedia"};
        for (int i = 0; i < BrandListsTest.LISTS.length; i++) {
            Activity screen = Screens.open(BrandListsTest.LISTS[i].asSubclass(Activity.class));
            assertEquals(0, adArea(screen).getChildCount());
            // The first row's own name and screen class are used, because each list begins with a
            // different brand and remote screen.
            BrandItem first = (BrandItem) Screens.list(screen).getItemAtPosition(0);
            assertOpensRemote(tap(screen, 0), first.getActivityClass(), first.getName(), categories[i]);
        }
    }
}
