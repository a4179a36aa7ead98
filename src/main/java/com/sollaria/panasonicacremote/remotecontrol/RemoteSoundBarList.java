/*
 * Shows a searchable list of sound bar brand names, several of which appear twice with different
 * target screens. On a tap, it passes the tapped row's own screen class, its shown name and the
 * category "SoundBar" to an ad helper, or it opens the screen directly. onCreate reads the "IrC"
 * flag and draws a value from 1 to 3 before setupAds, which builds at most one helper from them.
 * The tap handler later tests the same two values to reach that helper. Entries are added before
 * setupList creates the adapter, each search keystroke refilters it, and onDestroy releases the
 * FaceBookAds helper if either branch built one.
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

public class RemoteSoundBarList extends AppCompatActivity {

    /**
     * Brand entries in display order. Names repeat in this list; for example, the name at index 0
     * appears again at index 17.
     */
    ArrayList<BrandItem> items;
    BrandAdapter adapter;
    public static int instanceCount = 0;
    Boolean itemClicked = false;
    /**
     * Assigned only in the IrC branch of setupAds, so it is 0 whenever IrC is off.
     */
    int adNetwork;
    int storedAdType;
    int minAdChoice = 1;
    int maxAdChoice = 3;
    /**
     * Read once in onCreate. Both setupAds and the tap handler branch on it, so the field one sets
     * is the field the other calls.
     */
    Boolean isIrcEnabled;
    MopubAds mopubAds;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAds;
    /**
     * Ranges from 1 to 3. Without IrC, a draw of 2 means FaceBookAds and either other value means
     * MopubAds.
     */
    int randomAdType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        // Is IR enabled check
        SharedPreferences irSettings = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // An absent key gives false, which puts this screen on the random-ad path.
        isIrcEnabled = irSettings.getBoolean("nmmber", false);

        // Pick random ad
        randomAdType = new Random().nextInt((maxAdChoice - minAdChoice) + 1) + minAdChoice;

        // The draw is nextInt(3) + 1, yielding 1, 2 or 3, so MopubAds covers two of the three
        // values. Both fields setupAds reads are set by now.
        setupAds();

        items = new ArrayList<>();

        items.add(new BrandItem("Samsung", LocalPowerActivity.class));
        items.add(new BrandItem("Sony", LocalPowerActivity.class));
        items.add(new BrandItem("Panasonic", LocalPowerActivity.class));
        items.add(new BrandItem("Toshiba", LocalPowerActivity.class));
        items.add(new BrandItem("Vizio", FragmentMyActivity.class));
        items.add(new BrandItem("Haier", LocalPowerActivity.class));
        items.add(new BrandItem("Sharp", FragmentMyActivity.class));
        items.add(new BrandItem("LG", LocalPowerActivity.class));
        items.add(new BrandItem("Philips", LocalPowerActivity.class));
        items.add(new BrandItem("TCL", FragmentMyActivity.class));
        items.add(new BrandItem("Pioneer", LocalPowerActivity.class));
        items.add(new BrandItem("Apex", FragmentMyActivity.class));
        items.add(new BrandItem("Ar+Sound", FragmentMyActivity.class));
        items.add(new BrandItem("Audionic", FragmentMyActivity.class));
        items.add(new BrandItem("AudioSource", FragmentMyActivity.class));
        items.add(new BrandItem("Aura", FragmentMyActivity.class));
        items.add(new BrandItem("Bauhn", FragmentMyActivity.class));
        // Same name as index 0, but this entry opens FragmentMyActivity where index 0 opens
        // LocalPowerActivity, so only the row's own entry yields the right screen.
        items.add(new BrandItem("Samsung", FragmentMyActivity.class));
        items.add(new BrandItem("Bose", LocalPowerActivity.class));
        items.add(new BrandItem("Boston Acoustics", FragmentMyActivity.class));
        items.add(new BrandItem("Canton", FragmentMyActivity.class));
        items.add(new BrandItem("Coby", FragmentMyActivity.class));
        items.add(new BrandItem("Definitive", FragmentMyActivity.class));
        items.add(new BrandItem("Denon", FragmentMyActivity.class));
        items.add(new BrandItem("Edifier", FragmentMyActivity.class));
        // Repeats the name at index 5, which opens LocalPowerActivity, while this copy opens
        // FragmentMyActivity.
        items.add(new BrandItem("Haier", FragmentMyActivity.class));
        items.add(new BrandItem("Harman Kardon", FragmentMyActivity.class));
        items.add(new BrandItem("iLive", FragmentMyActivity.class));
        items.add(new BrandItem("Insignia", FragmentMyActivity.class));
        items.add(new BrandItem("JBL", FragmentMyActivity.class));
        items.add(new BrandItem("JVC", FragmentMyActivity.class));
        items.add(new BrandItem("Magnat", FragmentMyActivity.class));
        items.add(new BrandItem("Maxell", FragmentMyActivity.class));
        items.add(new BrandItem("Monster", FragmentMyActivity.class));
        items.add(new BrandItem("Nakamichi", FragmentMyActivity.class));
        items.add(new BrandItem("Onkyo", FragmentMyActivity.class));
        items.add(new BrandItem("Orbitsound", FragmentMyActivity.class));
        items.add(new BrandItem("Polk", FragmentMyActivity.class));
        items.add(new BrandItem("Pure Digital", FragmentMyActivity.class));
        items.add(new BrandItem("Pyle", FragmentMyActivity.class));
        items.add(new BrandItem("Sceptre", FragmentMyActivity.class));
        items.add(new BrandItem("Sharp", FragmentMyActivity.class));
        items.add(new BrandItem("Sonos", FragmentMyActivity.class));
        items.add(new BrandItem("Sunny", FragmentMyActivity.class));
        items.add(new BrandItem("Teufel", FragmentMyActivity.class));
        items.add(new BrandItem("Velodyne", FragmentMyActivity.class));
        items.add(new BrandItem("Vizio", FragmentMyActivity.class));
        items.add(new BrandItem("Yamaha", FragmentMyActivity.class));
        items.add(new BrandItem("ZVOX", FragmentMyActivity.class));

        // Runs once the list is complete, so the adapter starts with every entry.
        setupList();
    }

    private void setupList() {

        adapter = new BrandAdapter(this,items,R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText eT = findViewById(R.id.etSearch);
        listView.setAdapter(adapter);
        // Each keystroke hands the whole current text of the search box to the adapter's filter.
        eT.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                adapter.getFilter().filter(s.toString());
            }

            // The empty bodies only satisfy TextWatcher, since nothing is needed before or after a
            // change.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Class clicked = null;
                // Set on every tap and handed on to whichever helper opens the screen.
                itemClicked = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                // The shown name is what gets passed on, while the screen class comes from the
                // adapter's row itself, and the cast requires that row to be a BrandItem. Example:
                // if a search leaves both rows for the name at indexes 0 and 17 showing, tapping
                // the second yields the index-17 entry and so FragmentMyActivity.
                String name = tv.getText().toString();

                // position counts the adapter's rows, which after a search are a filtered subset
                // of items, so the tapped row's own entry tells copies of a name apart.
                clicked = ((BrandItem) parent.getItemAtPosition(position)).getActivityClass();

                // This must test the same value setupAds used. Each case calls a helper built only
                // in the matching case there, and any other case would hit a null field. Values
                // other than 1 and 2 call no helper and open the remote screen directly.
                if (isIrcEnabled) {
                    // adNetwork is 1 or 2 only when setupAds stored that value and built its
                    // helper. A 0 falls to the default case.
                    switch (adNetwork) {
                        case 1:
                            //Google interstitial
                            googleAds.showAdAndStart(clicked, itemClicked, name, "SoundBar");
                            break;
                        case 2:
                            faceBookAds.showAdAndStart(clicked, itemClicked, name, "SoundBar");
                            break;
                        default:
                            // No network saved: open the remote screen without an ad
                            startActivity(LocalPowerActivity.intentFor(RemoteSoundBarList.this,
                                    clicked, name, "SoundBar"));
                            break;
                    }
                }
                else {
                    // Show Ads
                    switch (randomAdType) {
                        // Every possible draw has a case here. Draws 1 and 3 both call MopubAds,
                        // which setupAds built for either value.
                        case 1:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "SoundBar");
                            break;
                        case 2:
                            faceBookAds.showRotatedAdAndStart(clicked, itemClicked, name, "SoundBar");
                            break;
                        case 3:
                            mopubAds.showAdAndStart(clicked, itemClicked, name, "SoundBar");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started once the default back handling has run.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // randomAdType is drawn in IrC mode too, so a 2 there with no helper built is stopped by
        // the null check.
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
            // A missing key gives 0, which matches no case here, so the click handler opens the
            // remote screen without an ad. A stored nonzero value is read back unchanged by the
            // second call, since its default applies only when the key is absent.
            storedAdType = adSettings.getInt("nmmber", 0);

            if (storedAdType != 0) {
                storedAdType = adSettings.getInt("nmmber", 1);
            }

            // Copied so the tap handler can switch on it, since storedAdType is read only inside
            // this method.
            adNetwork = storedAdType;
            switch (adNetwork) {
                case 1:
                    googleAds = new GoogleAdMob(RemoteSoundBarList.this);
                    googleAds.setView(mainView);
                    // Loading starts at creation, before any tap asks the helper to show an ad.
                    googleAds.loadAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                // Other values build nothing and leave both helper fields null, so only the tap
                // switch's default case runs.
                default:
                    break;
            }
        }
        else {
            // Every value from 1 to 3 builds a helper here, so the non-IrC tap switch never lands
            // on an unset field.
            switch (randomAdType) {
                case 1:
                    mopubAds = new MopubAds(RemoteSoundBarList.this);
                    mopubAds.setView(mainView);
                    // Only MopubAds takes the activity again in its load call.
                    mopubAds.loadAds(RemoteSoundBarList.this);
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.setView(mainView);
                    faceBookAds.loadAds();
                    break;
                case 3:
                    mopubAds = new MopubAds(RemoteSoundBarList.this);
                    mopubAds.setView(mainView);
                    mopubAds.loadAds(RemoteSoundBarList.this);
                    break;
            }
        }
    }
}
