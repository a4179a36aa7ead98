/*
 * Lists brand names in a filterable list and, on a tap, opens the shared remote screen for that
 * brand, normally after an interstitial ad tagged "BlurayHomeTheater". onCreate reads a boolean
 * from the "IrC" preferences that decides whether the ad network comes from the saved "Ads"
 * preference or from a random draw of 1 to 3. It then calls initAds to build and preload that
 * network's banner and interstitial before filling and wiring the list. The tap handler translates
 * the visible row into its full-list entry and calls the ad object built in initAds, so the two
 * switches must stay in step. onDestroy releases FaceBookAds when it was built.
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

public class RemoteBlurayHomeTheaterList extends AppCompatActivity {

    public static int selectedPosition;
    ArrayList<BrandItem> brands;
    /**
     * Becomes true on a tap and stays true; forwarded to every showInterstitial call below.
     */
    Boolean itemClicked = false;
    BrandAdapter adapter;
    GoogleAdMob googleAds;
    FaceBookAds facebookAds;
    MopubAds mopubAds;
    /**
     * Inclusive range for randomAdType, so the draw gives 1, 2 or 3.
     */
    int minAdType = 1;
    int maxAdType = 3;
    /**
     * Saved network read from "Ads" when usePrefAds is true: 1 is GoogleAdMob, 2 is FaceBookAds,
     * and 0 or any other value means no ad object.
     */
    int adType;

    int savedAdType;
    /**
     * Drawn on each onCreate; consulted only when usePrefAds is false.
     */
    int randomAdType;
    /**
     * Boolean stored in "IrC" under "nmmber", default false; it picks the saved network when true
     * and the random one otherwise.
     */
    Boolean usePrefAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);


        SharedPreferences irSettings = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        usePrefAds = irSettings.getBoolean("nmmber", false);
        // nextInt(3) yields 0, 1 or 2, and adding 1 shifts that to 1 to 3; cases 1 and 3 both
        // choose MopubAds, so it is picked two times in three.
        randomAdType = new Random().nextInt(maxAdType - minAdType + 1) + minAdType;
        // Needs setContentView done, for the banner container lookup, and both ad selectors set,
        // since it switches on them.
        initAds();

        // Every brand points at LocalPowerActivity, so only the brand string tells the choices
        // apart; this order is what the unfiltered list shows and what the click handler scans.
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

        // Runs after the list is filled because the adapter wraps brands.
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
                // Every edit filters again with the full text now in the box, not only the changed
                // range.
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
                // Set ahead of the ad calls so they receive true.
                RemoteBlurayHomeTheaterList.this.itemClicked = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                Class<?> selectedActivity = null;

                // With a filter active, position counts only visible rows and may not line up with
                // brands; a name mismatch reveals that.
                if (textView.getText().toString().equals(brands.get(position).getName())) {
                    selectedActivity = brands.get(position).getActivityClass();
                } else {
                    // the list is filtered, so the clicked brand sits further down in the full list
                    while (!textView.getText().toString().equals(brands.get(position).getName())) {
                        // Advances until the row's name is found. For example, if the first
                        // visible row reads "Sony" but brands[0] is "Samsung", position becomes 1
                        // and that entry's activity is used. This assumes the tapped brand lies at
                        // or after the tapped position in brands.
                        selectedActivity = brands.get(++position).getActivityClass();
                    }
                }

                // Saved-network path: adType matches initAds, so case 1 calls the GoogleAdMob
                // object and case 2 the FaceBookAds object built there.
                if(usePrefAds) {
                    switch (adType) {
                        case 1:
                            googleAds.showInterstitial(selectedActivity, itemClicked, brand, "BlurayHomeTheater");
                            break;
                        case 2:
                            facebookAds.showInterstitial(selectedActivity,itemClicked,brand,"BlurayHomeTheater");
                            break;
                        // Reached with adType 0 when "Ads" holds no "nmmber" value, because no ad
                        // object was created for this screen.
                        default:
                            // No network saved: open the remote screen without an ad
                            startActivity(LocalPowerActivity.intentFor(RemoteBlurayHomeTheaterList.this,
                                    selectedActivity, brand, "BlurayHomeTheater"));
                            break;
                    }
                }else {
                    // Random path: the same randomAdType chose the object in initAds. MopubAds
                    // serves cases 1 and 3, and FaceBookAds' fallback interstitial serves case 2.
                    switch (randomAdType) {
                        case 1:
                            mopubAds.showInterstitial(selectedActivity,itemClicked,brand,"BlurayHomeTheater");
                            break;
                        case 2:
                            facebookAds.showFallbackInterstitial(selectedActivity,itemClicked,brand,"BlurayHomeTheater");
                            break;
                        case 3:
                            mopubAds.showInterstitial(selectedActivity, itemClicked, brand, "BlurayHomeTheater");
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed finishes this screen, MainActivity is started explicitly so
        // back returns to the main screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // facebookAds exists only when adType or randomAdType is 2. The null check handles
        // usePrefAds with adType 1 while randomAdType happened to be 2.
        if(facebookAds!=null && adType==2) {
            facebookAds.destroy();
        }else if(facebookAds!=null && randomAdType==2){
            facebookAds.destroy();
        }
        super.onDestroy();
    }

    public void initAds(){
        // Banner container from remote_list_view, passed to whichever network's loadBanner runs.
        View adView = findViewById(R.id.getView);

        if(usePrefAds){
            SharedPreferences adSettings = getSharedPreferences("Ads", Context.MODE_PRIVATE);
            // An absent key yields 0, which is kept, so adType is 0 and nothing loads. A stored
            // nonzero value is read a second time and returned unchanged.
            savedAdType = adSettings.getInt("nmmber",0);
            if (savedAdType!=0){
                savedAdType = adSettings.getInt("nmmber",1);
            }
            adType = savedAdType;
            // Loads the banner immediately and preloads the interstitial that a later tap will
            // show.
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

            // Must stay in step with the random switch in onItemClick; cases 1 and 3 build
            // identical MopubAds setups, so both draws leave mopubAds set.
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
