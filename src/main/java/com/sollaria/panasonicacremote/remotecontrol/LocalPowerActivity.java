package com.sollaria.panasonicacremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.sollaria.panasonicacremote.R;

/**
 * The remote screen that a brand tap opens. It shows the brand and the category that the ad
 * helper put in its intent.
 */
public class LocalPowerActivity extends AppCompatActivity {
    /**
     * These keys tie intentFor to onCreate. getStringExtra gives null for a key that was never
     * put.
     */
    static final String EXTRA_BRAND = "brand";
    static final String EXTRA_CATEGORY = "category";

    /** The intent that opens the given remote screen for a brand of a category. */
    static Intent intentFor(Context context, Class<?> remoteScreen, String brand, String category) {
        return new Intent(context, remoteScreen)
                .putExtra(EXTRA_BRAND, brand)
                .putExtra(EXTRA_CATEGORY, category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is this one TextView. Screens.assertOpensRemote reads it as the first
        // child of android.R.id.content.
        TextView title = new TextView(this);
        title.setText(getString(R.string.remote_for, getIntent().getStringExtra(EXTRA_BRAND),
                getIntent().getStringExtra(EXTRA_CATEGORY)));
        setContentView(title);
    }
}
