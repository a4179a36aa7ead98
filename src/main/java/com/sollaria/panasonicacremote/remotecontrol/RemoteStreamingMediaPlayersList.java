/*
 * Shows a searchable brand list for streaming media players that holds one entry, which opens
 * FragmentMyActivity. On a tap, it hands that screen class, the shown name and the category
 * "StreamingMedia" to an ad helper, or it opens the screen directly. onCreate sets the "IrC" flag
 * and a random draw from 1 to 3 before setupAds builds at most one helper from them. The tap
 * handler branches on the same values to call that helper, and onDestroy releases a FaceBookAds
 * helper if one was built.
 */
package com.sollaria.panasonicacremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollaria.panasonicacremote.R;

import java.util.ArrayList;
import java.util.Random;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

    /**
     * A single entry that the tap handler still looks up by row position.
     */
    ArrayList<BrandItem> items;
    BrandAdapter adapter;
    public static int instanceCount = 0;
    Boolean itemClicked = false;
    /**
     * Set only by the IrC branch of setupAds, so it remains 0 when IrC is off.
     */
    int adNetwork;
    int storedAdType;
    int minAdChoice = 1;
    int maxAdChoice = 3;
    Boolean isIrcEnabled;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAds;
    int randomAdType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        // Is IR enabled check
        SharedPreferences irSettings = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // A missing key reads as false and selects the random-ad path.
        isIrcEnabled = irSettings.getBoolean("nmmber", false);

        // Pick random ad
        randomAdType = new Random().nextInt((maxAdChoice - minAdChoice) + 1) + minAdChoice;

        // Needs isIrcEnabled and randomAdType set first. The draw nextInt(3) + 1 yields 1, 2 or 3.
        setupAds();

        items = new ArrayList<>();

        // The only entry, at index 0.
        items.add(new BrandItem("RCA", FragmentMyActivity.class));

        // Called once the list holds its entry, so the adapter starts non-empty.
        setupList();
    }

    private void setupList() {

        adapter = new BrandAdapter(this,items,R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText eT = findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        eT.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                adapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assigned on both paths, because the else path is reached only on a mismatch and
                // its loop then runs at least once.
                Class clicked = null;
                itemClicked = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String name = tv.getText().toString();

                // Case-sensitive equals against the entry at the row's position. With the single
                // entry at index 0, a tap on the row at position 0 that shows its name takes this
                // branch.
                if (tv.getText().toString().equals(items.get(position).getName()))
                {
                    clicked = items.get(position).getActivityClass();
                }
                else{
                    // Filtered list: search forward for the entry with the shown name
                    while (!tv.getText().toString().equals(items.get(position).getName()))
                        clicked = items.get(++position).getActivityClass();
                }

                // Must test the same value setupAds used, because each case calls a helper built
                // only in its matching case there. Values other than 1 and 2 call no helper and
                // open the remote screen directly.
                if (isIrcEnabled) {
                    // Holds 1 or 2 only if setupAds stored it and built that helper. Any other
                    // value skips the helpers.
                    switch (adNetwork) {
                        case 1:
                            //Google interstitial
                            googleAds.showAdAndStart(clicked, itemClicked, name, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.showAdAndStart(clicked, itemClicked, name, "StreamingMedia");
                            break;
                        default:
                            // No network saved: open the remote screen without an ad
                            startActivity(LocalPowerActivity.intentFor(RemoteStreamingMediaPlayersList.this,
                                    clicked, name, "StreamingMedia"));
                            break;
                    }
                }
                else {
                    // Show Ads
                    switch (randomAdType) {
                        // Draws 1 and 3 share MopubAds, matching what setupAds built for them.
                        case 1:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.showRotatedAdAndStart(clicked, itemClicked, name, "StreamingMedia");
                            break;
                        case 3:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "StreamingMedia");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started after the default back handling.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The randomAdType test can be true in IrC mode as well, since the draw happens in both
        // modes. The null check keeps destroy off a helper that was never built.
        if (faceBookAds != null && adNetwork == 2) {
            faceBookAds.destroy();
        } else if (faceBookAds != null && randomAdType == 2)
            faceBookAds.destroy();
        super.onDestroy();
    }

    public void setupAds() {
        // View handed to the ad helpers
        View mainView = findViewById(R.id.getView);

        if (isIrcEnabled) {
            SharedPreferences adSettings = getSharedPreferences("Ads", Context.MODE_PRIVATE);
            // Example: with 2 stored, this read gives 2, the test below passes, and the second
            // read gives 2 again because the key exists. With nothing stored, the value stays 0.
            storedAdType = adSettings.getInt("nmmber", 0);

            if (storedAdType != 0) {
                storedAdType = adSettings.getInt("nmmber", 1);
            }

            // Kept in adNetwork for the tap handler, which must see the value that chose the
            // helper here.
            adNetwork = storedAdType;
            switch (adNetwork) {
                case 1:
                    googleAds = new GoogleAdMob(RemoteStreamingMediaPlayersList.this);
                    googleAds.setView(mainView);
                    googleAds.loadAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                // Values other than 1 and 2 build nothing, leaving both helper fields null.
                default:
                    break;
            }
        }
        else {
            // All three draw values build a helper, so the non-IrC tap switch always finds its
            // field set.
            switch (randomAdType) {
                case 1:
                    mopubAds = new MopubAds(RemoteStreamingMediaPlayersList.this);
                    mopubAds.setView(mainView);
                    // The MopubAds load call takes the activity as well, unlike the other helpers.
                    mopubAds.loadAds(RemoteStreamingMediaPlayersList.this);
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                case 3:
                    mopubAds = new MopubAds(RemoteStreamingMediaPlayersList.this);
                    mopubAds.setView(mainView);
                    mopubAds.loadAds(RemoteStreamingMediaPlayersList.this);
                    break;
            }
        }
    }
}
