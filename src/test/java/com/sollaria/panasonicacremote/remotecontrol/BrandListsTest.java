package com.sollaria.panasonicacremote.remotecontrol;

import static com.sollaria.panasonicacremote.remotecontrol.Screens.assertOpensRemote;
import static com.sollaria.panasonicacremote.remotecontrol.Screens.open;
import static com.sollaria.panasonicacremote.remotecontrol.Screens.row;
import static com.sollaria.panasonicacremote.remotecontrol.Screens.search;
import static com.sollaria.panasonicacremote.remotecontrol.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1 to J7 and J9: the main screen opens each list; each list shows all its brands, a search
 * narrows it and clearing widens it again, and a tap on a filtered row opens that brand's remote
 * screen, which shows the brand and the category; back returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandListsTest {
    /**
     * This has the same order as MainActivity's categories. AdsTest pairs its category names with
     * this order too.
     */
    static final Class<?>[] LISTS = {RemoteBluRayPlayersList.class,
            RemoteBlurayHomeTheaterList.class, RemoteProjectorsList.class, RemoteSoundBarList.class,
            RemoteStreamingMediaPlayersList.class};

    @Test
    public void mainScreenOpensEachCategoryList() {
        for (int i = 0; i < LISTS.length; i++) {
            MainActivity main = open(MainActivity.class);
            assertEquals(5, Screens.list(main).getCount());
            assertEquals(LISTS[i].getName(), tap(main, i).getComponent().getClassName());
        }
    }

    /** Searches, taps the row holding brand, checks the remote screen, then clears the search. */
    private static void pick(Class<? extends Activity> screenClass, int brands, String text,
                             int rows, int brandRow, String brand, Class<?> remote, String category)
            throws InterruptedException {
        Activity screen = open(screenClass);
        assertEquals(brands, Screens.list(screen).getCount());
        search(screen, text, rows);
        assertEquals(brand, row(screen, brandRow));
        assertOpensRemote(tap(screen, brandRow), remote, brand, category);
        // Clearing the search must bring back every row, not only the last filtered ones.
        search(screen, "", brands);
    }

    @Test
    public void bluRayPlayers() throws InterruptedException {
        // "son" matches names, or words in them, that start with it: 2 rows, with Sony first.
        pick(RemoteBluRayPlayersList.class, 77, "son", 2, 0, "Sony", LocalPowerActivity.class, "BluRayPlayers");
    }

    @Test
    public void bluRayHomeTheaters() throws InterruptedException {
        // Upper-case "SON" gives the same count, because the filter ignores case.
        pick(RemoteBlurayHomeTheaterList.class, 77, "SON", 2, 1, "Soniq", LocalPowerActivity.class, "BlurayHomeTheater");
    }

    @Test
    public void projectors() throws InterruptedException {
        pick(RemoteProjectorsList.class, 60, "prox", 4, 3, "Proxima", LocalPowerActivity.class, "Projectors");
    }

    @Test
    public void soundBars() throws InterruptedException {
        // Sonos opens FragmentMyActivity, so the screen comes from the row, not from the list.
        pick(RemoteSoundBarList.class, 49, "son", 2, 1, "Sonos", FragmentMyActivity.class, "SoundBar");
    }

    /** Haier is listed twice with different screens: each filtered row opens its own. */
    @Test
    public void soundBarCopiesOfANameOpenTheirOwnScreens() throws InterruptedException {
        RemoteSoundBarList screen = open(RemoteSoundBarList.class);
        search(screen, "haier", 2);
        // Positions 0 and 1 are positions among the filtered rows. Resolving them in the full list
        // would open the wrong Haier screen.
        assertOpensRemote(tap(screen, 0), LocalPowerActivity.class, "Haier", "SoundBar");
        assertOpensRemote(tap(screen, 1), FragmentMyActivity.class, "Haier", "SoundBar");
    }

    @Test
    public void streamingMediaPlayers() throws InterruptedException {
        // With one brand, "rc" still matches RCA regardless of case.
        pick(RemoteStreamingMediaPlayersList.class, 1, "rc", 1, 0, "RCA", FragmentMyActivity.class, "StreamingMedia");
    }

    @Test
    public void backFromEachListOpensMainScreen() {
        for (Class<?> list : LISTS) {
            Activity screen = open(list.asSubclass(Activity.class));
            // Back must start MainActivity, as the next started intent shows.
            screen.onBackPressed();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
