/*
 * Shows a searchable list of brand names, each tied to the same remote screen, and opens that
 * screen for the tapped brand, usually through an interstitial ad. onCreate reads a boolean from
 * the "IrC" preferences that chooses between a saved ad network and one drawn at random. It then
 * calls initAds to create that network's object and preload its banner and interstitial, fills the
 * brand list, and wires the list view. Typing in the search box filters the adapter, and a tap
 * maps the visible row back to its entry in the full list before handing the target activity,
 * brand name and the "BluRayPlayers" tag to the chosen ad object. onDestroy releases the Facebook
 * ad object when one was created.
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

public class RemoteBluRayPlayersList extends AppCompatActivity {
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    ArrayList<BrandItem> brands;
    BrandAdapter adapter;

    /**
     * Set to true on a tap and not reset in this class; its value is forwarded to each
     * showInterstitial call.
     */
    Boolean itemClicked = false;
    public static int selectedPosition;
    /**
     * Inclusive bounds for the random draw of randomAdType; with 1 and 3 the draw yields 1, 2 or
     * 3.
     */
    int minAdType = 1;
    int maxAdType = 3;
    /**
     * Network chosen from the "Ads" preferences when usePrefAds is true: 1 builds GoogleAdMob, 2
     * builds FaceBookAds, and any other value builds no ad object.
     */
    int adType;

    int savedAdType;
    /**
     * Drawn once per onCreate; initAds and the click handler read it only when usePrefAds is
     * false.
     */
    int randomAdType;
    /**
     * Read from "IrC" under "nmmber", defaulting to false; true selects the saved network, false
     * the random one.
     */
    Boolean usePrefAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences irSettings = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        usePrefAds = irSettings.getBoolean("nmmber", false);
        // nextInt(3) returns 0 to 2, so adding 1 gives 1 to 3; cases 1 and 3 both use MopubAds,
        // which gives it two chances in three against one for FaceBookAds.
        randomAdType = new Random().nextInt(maxAdType - minAdType + 1) + minAdType;
        // Must follow setContentView, because initAds looks up the banner container by id. It must
        // also follow the two assignments above, because it branches on both values.
        initAds();

        // Every entry maps to LocalPowerActivity, so the brand name passed on a tap is what
        // distinguishes the choices; this insertion order is the order of the unfiltered list and
        // the order the tap handler walks.
        brands = new ArrayList<>();
        brands.add(new BrandItem("Samsung", LocalPowerActivity.class));
        brands.add(new BrandItem("Sony", LocalPowerActivity.class));
        brands.add(new BrandItem("Sharp", LocalPowerActivity.class));
        brands.add(new BrandItem("LG", LocalPowerActivity.class));
        brands.add(new BrandItem("Toshiba", LocalPowerActivity.class));
        brands.add(new BrandItem("Panasonic", LocalPowerActivity.class));
        brands.add(new BrandItem("Philips", LocalPowerActivity.class));
        brands.add(new BrandItem("Vizio", LocalPowerActivity.class));
        brands.add(new BrandItem("Magnavox", LocalPowerActivity.class));
        brands.add(new BrandItem("Insignia", LocalPowerActivity.class));
        brands.add(new BrandItem("Sanyo", LocalPowerActivity.class));
        brands.add(new BrandItem("RCA", LocalPowerActivity.class));
        brands.add(new BrandItem("Mitsubishi", LocalPowerActivity.class));
        brands.add(new BrandItem("Haier", LocalPowerActivity.class));
        brands.add(new BrandItem("TCL", LocalPowerActivity.class));
        brands.add(new BrandItem("3D lab", LocalPowerActivity.class));
        brands.add(new BrandItem("Acoustic Research", LocalPowerActivity.class));
        brands.add(new BrandItem("Admiral", LocalPowerActivity.class));
        brands.add(new BrandItem("Aiwa", LocalPowerActivity.class));
        brands.add(new BrandItem("Allegro", LocalPowerActivity.class));
        brands.add(new BrandItem("AMTC", LocalPowerActivity.class));
        brands.add(new BrandItem("Apex", LocalPowerActivity.class));
        brands.add(new BrandItem("Audiosonic", LocalPowerActivity.class));
        brands.add(new BrandItem("AWA", LocalPowerActivity.class));
        brands.add(new BrandItem("BenQ", LocalPowerActivity.class));
        brands.add(new BrandItem("Broksonic", LocalPowerActivity.class));
        brands.add(new BrandItem("Cambridge Audio", LocalPowerActivity.class));
        brands.add(new BrandItem("Citizen", LocalPowerActivity.class));
        brands.add(new BrandItem("Coby", LocalPowerActivity.class));
        brands.add(new BrandItem("Curtis Mathes", LocalPowerActivity.class));
        brands.add(new BrandItem("Denon", LocalPowerActivity.class));
        brands.add(new BrandItem("Digix Media", LocalPowerActivity.class));
        brands.add(new BrandItem("Dune", LocalPowerActivity.class));
        brands.add(new BrandItem("DX", LocalPowerActivity.class));
        brands.add(new BrandItem("Element", LocalPowerActivity.class));
        brands.add(new BrandItem("Funai", LocalPowerActivity.class));
        brands.add(new BrandItem("Gateway", LocalPowerActivity.class));
        brands.add(new BrandItem("Harman Kardon", LocalPowerActivity.class));
        brands.add(new BrandItem("Hewlett Packard", LocalPowerActivity.class));
        brands.add(new BrandItem("Hitachi", LocalPowerActivity.class));
        brands.add(new BrandItem("ILO", LocalPowerActivity.class));
        brands.add(new BrandItem("Integra", LocalPowerActivity.class));
        brands.add(new BrandItem("Jensen", LocalPowerActivity.class));
        brands.add(new BrandItem("JVC", LocalPowerActivity.class));
        brands.add(new BrandItem("Kogan", LocalPowerActivity.class));
        brands.add(new BrandItem("Lexicon", LocalPowerActivity.class));
        brands.add(new BrandItem("Logik", LocalPowerActivity.class));
        brands.add(new BrandItem("Marantz", LocalPowerActivity.class));
        brands.add(new BrandItem("Medion", LocalPowerActivity.class));
        brands.add(new BrandItem("Memorex", LocalPowerActivity.class));
        brands.add(new BrandItem("NAD", LocalPowerActivity.class));
        brands.add(new BrandItem("Nakamichi", LocalPowerActivity.class));
        brands.add(new BrandItem("Onkyo", LocalPowerActivity.class));
        brands.add(new BrandItem("Onyo", LocalPowerActivity.class));
        brands.add(new BrandItem("Oppo", LocalPowerActivity.class));
        brands.add(new BrandItem("Orei", LocalPowerActivity.class));
        brands.add(new BrandItem("Pilco", LocalPowerActivity.class));
        brands.add(new BrandItem("Pioneer", LocalPowerActivity.class));
        brands.add(new BrandItem("Playstation", LocalPowerActivity.class));
        brands.add(new BrandItem("Playstation 3", LocalPowerActivity.class));
        brands.add(new BrandItem("Polaroid", LocalPowerActivity.class));
        brands.add(new BrandItem("ProScan", LocalPowerActivity.class));
        brands.add(new BrandItem("PS3 Logitech Adapter", LocalPowerActivity.class));
        brands.add(new BrandItem("Sansui", LocalPowerActivity.class));
        brands.add(new BrandItem("Seiki", LocalPowerActivity.class));
        brands.add(new BrandItem("Sherwood", LocalPowerActivity.class));
        brands.add(new BrandItem("Soniq", LocalPowerActivity.class));
        brands.add(new BrandItem("Sylvania", LocalPowerActivity.class));
        brands.add(new BrandItem("Syntax", LocalPowerActivity.class));
        brands.add(new BrandItem("Technics", LocalPowerActivity.class));
        brands.add(new BrandItem("Thomson", LocalPowerActivity.class));
        brands.add(new BrandItem("Veon", LocalPowerActivity.class));
        brands.add(new BrandItem("ViewLab", LocalPowerActivity.class));
        brands.add(new BrandItem("VIOS", LocalPowerActivity.class));
        brands.add(new BrandItem("XBox", LocalPowerActivity.class));
        brands.add(new BrandItem("Xbox One", LocalPowerActivity.class));
        brands.add(new BrandItem("Yamaha", LocalPowerActivity.class));

        // Called last because the adapter is built over the brands list filled above.
        setupListView();
    }

    private void setupListView() {
        adapter = new BrandAdapter(this, brands, R.layout.remote_list_item);
        ListView brandlistview = findViewById(R.id.list_product);
        final EditText et_box = findViewById(R.id.etSearch);
        brandlistview.setAdapter(adapter);
        et_box.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-filters the adapter with the box's whole current text, not just the
                // changed characters.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        brandlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // Set before the ad calls below so the value they receive is true.
                RemoteBluRayPlayersList.this.itemClicked = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                Class<?> selectedActivity = null;

                // position indexes the rows currently shown, which can differ from brands while a
                // filter is active; a name mismatch here signals that case.
                if (textView.getText().toString().equals(brands.get(position).getName())) {
                    selectedActivity = brands.get(position).getActivityClass();
                } else {
                    // the list is filtered, so the clicked brand sits further down in the full list
                    while (!textView.getText().toString().equals(brands.get(position).getName())) {
                        // Walks forward until the names match. For example, if row 0 shows "Sony"
                        // while brands[0] is "Samsung", position moves to 1 and selectedActivity
                        // is taken from that entry. This relies on the tapped brand sitting in
                        // brands at or after the tapped row's position.
                        selectedActivity = brands.get(++position).getActivityClass();
                    }
                }

                // Saved-network path: adType matches the switch in initAds, so case 1 calls the
                // GoogleAdMob object built there and case 2 the FaceBookAds one.
                if(usePrefAds) {
                    switch (adType) {
                        case 1:
                            googleAds.showInterstitial(selectedActivity, itemClicked, brand, "BluRayPlayers");
                            break;
                        case 2:
                            facebookAds.showInterstitial(selectedActivity,itemClicked,brand,"BluRayPlayers");
                            break;
                        // adType is 0 here when the "Ads" preference has no "nmmber" entry,
                        // because initAds then creates no ad object to call.
                        default:
                            // No network saved: open the remote screen without an ad
                            startActivity(LocalPowerActivity.intentFor(RemoteBluRayPlayersList.this,
                                    selectedActivity, brand, "BluRayPlayers"));
                            break;
                    }
                }else {
                    // Random path: randomAdType matches the switch in initAds. Cases 1 and 3 call
                    // the MopubAds object, and case 2 calls FaceBookAds' fallback interstitial
                    // rather than its regular one.
                    switch (randomAdType) {
                        case 1:
                            mopubAds.showInterstitial(selectedActivity,itemClicked,brand,"BluRayPlayers");
                            break;
                        case 2:
                            facebookAds.showFallbackInterstitial(selectedActivity,itemClicked,brand,"BluRayPlayers");
                            break;
                        case 3:
                            mopubAds.showInterstitial(selectedActivity, itemClicked, brand, "BluRayPlayers");
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and MainActivity is then started explicitly so
        // back leads to the main screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // FaceBookAds is created only when adType or randomAdType is 2. The null check covers the
        // case where usePrefAds was true with adType 1 while randomAdType was still drawn as 2.
        if(facebookAds!=null && adType==2) {
            facebookAds.destroy();
        }else if(facebookAds!=null && randomAdType==2){
            facebookAds.destroy();
        }
        super.onDestroy();
    }

    public void initAds(){
        // Banner container from the layout set in onCreate, shared by whichever network's
        // loadBanner runs.
        View adView = findViewById(R.id.getView);

        if(usePrefAds){
            SharedPreferences adSettings = getSharedPreferences("Ads", Context.MODE_PRIVATE);
            // A missing key reads as 0 and is kept, leaving adType 0 so no ad object is built. A
            // stored nonzero value is read again and comes back unchanged.
            savedAdType = adSettings.getInt("nmmber",0);
            if (savedAdType!=0){
                savedAdType = adSettings.getInt("nmmber",1);
            }
            adType = savedAdType;
            // Each case loads the banner now and preloads the interstitial that onItemClick shows
            // later.
            switch (adType){
                case 1:
                    googleAds = new GoogleAdMob(this);
                    googleAds.loadBanner(adView);
                    googleAds.loadInterstitial();
                    break;
                case 2:
                    facebookAds = new FaceBookAds(this);
                    facebookAds.loadBanner(adView);
                    facebookAds.loadInterstitial();
                    break;
            }

        }else {

            // Mirrors the random switch in onItemClick; cases 1 and 3 build the same MopubAds
            // setup, so either draw leaves mopubAds non-null.
            switch (randomAdType) {
                case 1:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadBanner(adView);
                    mopubAds.loadInterstitial(this);
                    break;
                case 2:
                    facebookAds = new FaceBookAds(this);
                    facebookAds.loadBanner(adView);
                    facebookAds.loadInterstitial();
                    break;
                case 3:
                    mopubAds = new MopubAds(this);
                    mopubAds.loadBanner(adView);
                    mopubAds.loadInterstitial(this);
                    break;
            }
        }
    }
}
