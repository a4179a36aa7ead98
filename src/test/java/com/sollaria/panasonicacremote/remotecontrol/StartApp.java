package com.sollaria.panasonicacremote.remotecontrol;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.sollaria.panasonicacremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a phone's launcher does: resolves the MAIN/LAUNCHER
 * activity of this package, starts it, and prints what its screen lists. Not part of the test
 * run; the README shows how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        // setPackage limits the lookup to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        // A manifest with no MAIN/LAUNCHER activity fails here with this message.
        assertNotNull("no launcher activity", launcher);
        Class<? extends Activity> start =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The launch intent is handed in, so the screen gets what a launcher would send.
        Activity screen = Robolectric.buildActivity(start, launch).setup().get();
        ListView list = screen.findViewById(R.id.list_product);
        System.out.println("Started " + start.getSimpleName() + ", showing:");
        for (int i = 0; i < list.getCount(); i++) {
            // This prints each item's toString, which for a BrandItem is its name.
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
