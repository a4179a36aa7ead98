/*
 * Shows a searchable list of projector brand names. When a row is tapped, it passes that entry's
 * screen class, the shown name and the category "Projectors" to an ad helper that opens the
 * screen, or it opens the screen directly with no ad. onCreate reads the "IrC" flag and draws a
 * random number before it calls setupAds, which builds at most one helper from those two values.
 * The tap handler later branches on the same values to pick the helper to call. All entries are
 * added before setupList creates the adapter, and every change to the search box refilters it,
 * while onDestroy releases the FaceBookAds helper when either branch built one.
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

public class RemoteProjectorsList extends AppCompatActivity {

    /**
     * Full brand list in the order added. The tap handler looks entries up by row position and
     * walks forward through the list when it is filtered.
     */
    ArrayList<BrandItem> items;
    BrandAdapter adapter;
    public static int instanceCount = 0;
    /**
     * Set to true on every tap and passed along to whichever helper opens the screen.
     */
    Boolean itemClicked = false;
    /**
     * Only the IrC branch of setupAds assigns this. It stays 0 when IrC is off, so onDestroy's
     * first test is then false.
     */
    int adNetwork;
    int storedAdType;
    /**
     * Inclusive bounds of the random draw, giving a span of (3 - 1) + 1 = 3 values.
     */
    int minAdChoice = 1;
    int maxAdChoice = 3;
    /**
     * Read once in onCreate. setupAds and the tap handler both branch on it, so they agree on
     * which helper field was set.
     */
    Boolean isIrcEnabled;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAds;
    /**
     * In non-IrC mode, values 1 and 3 both select MopubAds and value 2 selects FaceBookAds.
     */
    int randomAdType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        // Is IR enabled check
        SharedPreferences irSettings = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // A missing key reads as false, which sends both setupAds and the tap handler down the
        // random-ad path.
        isIrcEnabled = irSettings.getBoolean("nmmber", false);

        // Pick random ad
        randomAdType = new Random().nextInt((maxAdChoice - minAdChoice) + 1) + minAdChoice;

        // The draw above is nextInt(3) + 1, so it gives 1, 2 or 3, and with a uniform draw
        // MopubAds gets two chances in three. Both values this call branches on are set by this
        // point.
        setupAds();

        // setupList builds the adapter from this list, so every entry is added before that call.
        items = new ArrayList<>();

        items.add(new BrandItem("3M", LocalPowerActivity.class));
        items.add(new BrandItem("A+K", LocalPowerActivity.class));
        items.add(new BrandItem("Acer", LocalPowerActivity.class));
        items.add(new BrandItem("Anthem", LocalPowerActivity.class));
        items.add(new BrandItem("ASK", LocalPowerActivity.class));
        items.add(new BrandItem("Ask Proxima", LocalPowerActivity.class));
        items.add(new BrandItem("Ask Proximo", LocalPowerActivity.class));
        items.add(new BrandItem("Barco", LocalPowerActivity.class));
        items.add(new BrandItem("BenQ", LocalPowerActivity.class));
        items.add(new BrandItem("Box Light", LocalPowerActivity.class));
        items.add(new BrandItem("Canon", LocalPowerActivity.class));
        items.add(new BrandItem("Casio", LocalPowerActivity.class));
        items.add(new BrandItem("Christie", LocalPowerActivity.class));
        items.add(new BrandItem("CooLux", LocalPowerActivity.class));
        items.add(new BrandItem("Dell", LocalPowerActivity.class));
        items.add(new BrandItem("Digital Galaxy", LocalPowerActivity.class));
        items.add(new BrandItem("Digital Projection", LocalPowerActivity.class));
        items.add(new BrandItem("Dukane", LocalPowerActivity.class));
        items.add(new BrandItem("Eiki", LocalPowerActivity.class));
        items.add(new BrandItem("Eizo", LocalPowerActivity.class));
        items.add(new BrandItem("Epson", LocalPowerActivity.class));
        items.add(new BrandItem("Founder", LocalPowerActivity.class));
        items.add(new BrandItem("Fujitsu", LocalPowerActivity.class));
        items.add(new BrandItem("Great Wall", LocalPowerActivity.class));
        items.add(new BrandItem("Hitachi", LocalPowerActivity.class));
        items.add(new BrandItem("HP", LocalPowerActivity.class));
        items.add(new BrandItem("Infocus", LocalPowerActivity.class));
        items.add(new BrandItem("JVC", LocalPowerActivity.class));
        items.add(new BrandItem("Kinderman", LocalPowerActivity.class));
        items.add(new BrandItem("Knoll", LocalPowerActivity.class));
        items.add(new BrandItem("Lenovo", LocalPowerActivity.class));
        items.add(new BrandItem("LG", LocalPowerActivity.class));
        items.add(new BrandItem("Mitsubishi", LocalPowerActivity.class));
        items.add(new BrandItem("NEC", LocalPowerActivity.class));
        items.add(new BrandItem("Optoma", LocalPowerActivity.class));
        items.add(new BrandItem("Panasonic", LocalPowerActivity.class));
        items.add(new BrandItem("Philips", LocalPowerActivity.class));
        items.add(new BrandItem("Pioneer", LocalPowerActivity.class));
        items.add(new BrandItem("Planar", LocalPowerActivity.class));
        items.add(new BrandItem("Plus", LocalPowerActivity.class));
        items.add(new BrandItem("Polaroid", LocalPowerActivity.class));
        items.add(new BrandItem("Polyvision", LocalPowerActivity.class));
        items.add(new BrandItem("Projection Design", LocalPowerActivity.class));
        items.add(new BrandItem("Promethean", LocalPowerActivity.class));
        // This entry and the next differ only in letter case. The tap handler compares names with
        // case-sensitive equals, so each matches only its own entry.
        items.add(new BrandItem("proxima", LocalPowerActivity.class));
        items.add(new BrandItem("Proxima", LocalPowerActivity.class));
        items.add(new BrandItem("Quasar", LocalPowerActivity.class));
        items.add(new BrandItem("Runco", LocalPowerActivity.class));
        items.add(new BrandItem("Samsung", LocalPowerActivity.class));
        items.add(new BrandItem("Sanwa", LocalPowerActivity.class));
        items.add(new BrandItem("Sanyo", LocalPowerActivity.class));
        items.add(new BrandItem("Sharp", LocalPowerActivity.class));
        items.add(new BrandItem("SIM2", LocalPowerActivity.class));
        items.add(new BrandItem("Smart", LocalPowerActivity.class));
        items.add(new BrandItem("Sony", LocalPowerActivity.class));
        items.add(new BrandItem("Toshiba", LocalPowerActivity.class));
        items.add(new BrandItem("ViewSonic", LocalPowerActivity.class));
        items.add(new BrandItem("Vivitek", LocalPowerActivity.class));
        items.add(new BrandItem("Yamaha", LocalPowerActivity.class));
        items.add(new BrandItem("Zenith", LocalPowerActivity.class));

        setupList();
    }

    private void setupList() {

        // Created only after items is filled. On each change, the search box's watcher filters
        // this adapter with the full current text.
        adapter = new BrandAdapter(this,items,R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText eT = findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        eT.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                adapter.getFilter().filter(s.toString());
            }

            // Required by TextWatcher. Filtering needs only the new text, so this method and
            // afterTextChanged do nothing.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches below assign it. The else branch runs only on a mismatch, so its
                // loop body runs at least once.
                Class clicked = null;
                itemClicked = true;
                // Read from the tapped row's own view, so it is the name the user saw even when
                // the list is filtered.
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String name = tv.getText().toString();

                // Unfiltered, a row's position equals its index in items, so the names match and
                // that entry's class is used. Filtered, a row can sit at a lower position than its
                // entry. For example, if a search leaves only the name at index 54 showing, that
                // row is at position 0 and the test fails. The loop then advances position one
                // entry at a time, assigning clicked at each step, until index 54 matches. The
                // walk runs only forward, and the match is case-sensitive.
                if (tv.getText().toString().equals(items.get(position).getName()))
                {
                    clicked = items.get(position).getActivityClass();
                }
                else{
                    // Filtered list: search forward for the entry with the shown name
                    while (!tv.getText().toString().equals(items.get(position).getName()))
                        clicked = items.get(++position).getActivityClass();
                }

                // This switch must test the same value that setupAds used. Each case calls a
                // helper that setupAds only constructs in its matching case, so a case added here
                // alone would dereference a null field. Values other than 1 and 2 call no helper
                // and open the remote screen directly.
                if (isIrcEnabled) {
                    switch (adNetwork) {
                        case 1:
                            //Google interstitial
                            googleAds.showAdAndStart(clicked, itemClicked, name, "Projectors");
                            break;
                        case 2:
                            faceBookAds.showAdAndStart(clicked, itemClicked, name, "Projectors");
                            break;
                        default:
                            // No network saved: open the remote screen without an ad
                            startActivity(LocalPowerActivity.intentFor(RemoteProjectorsList.this,
                                    clicked, name, "Projectors"));
                            break;
                    }
                }
                else {
                    // Show Ads
                    switch (randomAdType) {
                        // Every value the draw can give has a case. Values 1 and 3 both call
                        // MopubAds, which setupAds built for either value.
                        case 1:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "Projectors");
                            break;
                        case 2:
                            faceBookAds.showRotatedAdAndStart(clicked, itemClicked, name, "Projectors");
                            break;
                        case 3:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "Projectors");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started, so backing out of this list
        // opens the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is built only for a stored 2 in IrC mode or a drawn 2 otherwise.
        // randomAdType is drawn in both modes, so the null check keeps the second test from
        // reaching a helper that was never built.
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
            // A missing key reads as 0, which leaves adNetwork at 0 and matches no case below, so
            // the click handler opens the remote screen without an ad. For a stored nonzero value
            // the second read returns that same value, because the default applies only when the
            // key is absent.
            storedAdType = adSettings.getInt("nmmber", 0);

            if (storedAdType != 0) {
                storedAdType = adSettings.getInt("nmmber", 1);
            }

            // The tap handler switches on adNetwork, so it sees the same value that chose the
            // helper here.
            adNetwork = storedAdType;
            switch (adNetwork) {
                case 1:
                    // Each helper is created, given the view and then told to load, so loading
                    // starts here rather than at the first tap.
                    googleAds = new GoogleAdMob(RemoteProjectorsList.this);
                    googleAds.setView(mainView);
                    googleAds.loadAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                // Any other stored value, 0 included, builds no helper, and the tap handler's
                // default case then opens the screen directly.
                default:
                    break;
            }
        }
        else {
            // randomAdType is always 1, 2 or 3, so in this mode one of these cases always builds a
            // helper.
            switch (randomAdType) {
                case 1:
                    mopubAds = new MopubAds(RemoteProjectorsList.this);
                    mopubAds.setView(mainView);
                    // MopubAds' load call also takes the activity, unlike loadAds on the other two
                    // helpers.
                    mopubAds.loadAds(RemoteProjectorsList.this);
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                case 3:
                    mopubAds = new MopubAds(RemoteProjectorsList.this);
                    mopubAds.setView(mainView);
                    mopubAds.loadAds(RemoteProjectorsList.this);
                    break;
            }
        }
    }
}
