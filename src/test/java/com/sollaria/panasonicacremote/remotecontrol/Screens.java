package com.sollaria.panasonicacremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaria.panasonicacremote.R;

import org.robolectric.Robolectric;

/** Drives the screens as a user does: opens them, types in the search box and taps rows. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start and resume, so its views and listeners
        // exist.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static ListView list(Activity screen) {
        return screen.findViewById(R.id.list_product);
    }

    static String row(Activity screen, int position) {
        return ((BrandItem) list(screen).getItemAtPosition(position)).getName();
    }

    /** Types text into the search box and waits for the filter to show the expected rows. */
    static void search(Activity screen, String text, int expectedRows) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
        ListView list = list(screen);
        // ArrayAdapter filters on a worker thread and posts the result to the main looper. So this
        // polls and idles the looper for up to 5 seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (list.getCount() != expectedRows && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rows for \"" + text + "\"", expectedRows, list.getCount());
    }

    /** Taps a row and returns the intent that the screen started, or null. */
    static Intent tap(Activity screen, int position) {
        ListView list = list(screen);
        // This lays out the rows so that performItemClick finds a view at that position.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        // This runs whatever the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the intent off the queue, so a second tap returns only what that tap started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Checks that the intent opens the given remote screen, and that it shows brand and category. */
    static void assertOpensRemote(Intent opened, Class<?> remote, String brand, String category) {
        assertEquals(remote.getName(), opened.getComponent().getClassName());
        // The screen is built from the very intent, so its extras reach onCreate.
        Activity screen = Robolectric.buildActivity(remote.asSubclass(Activity.class), opened).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        String shown = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains(brand) && shown.contains(category));
    }
}
