/*
 * Stand-in for the Android support library's AppCompatActivity, not the real class.
 * com.android.support:appcompat-v7:28.0.0 resolves from Maven Central, but its
 * android.arch.lifecycle and android.arch.core dependencies are served by no registry here, so it
 * cannot load. The screens use nothing beyond android.app.Activity.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * This needs no AppCompat theme, unlike the real class, which throws without one.
 */
public class AppCompatActivity extends Activity {
}
