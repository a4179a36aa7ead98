/*
 * Builds the launcher list from five BrandItems, each pairing a category name from the string
 * resources with the list screen it opens, and shows them through BrandAdapter. A tap looks up the
 * tapped position in the categories field and starts that item's activity with a plain intent that
 * carries no extras.
 */
package com.sollaria.panasonicacremote.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollaria.panasonicacremote.R;

import java.util.ArrayList;

/**
 * The launcher screen: lists the five device categories and opens the brand picker of the one
 * tapped.
 */
public class MainActivity extends AppCompatActivity {
    ArrayList<BrandItem> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // With the search box hidden, the adapter is never filtered, so a tapped position always
        // indexes categories directly.
        findViewById(R.id.etSearch).setVisibility(View.GONE);

        // The order of these adds sets the row positions: BrandListsTest expects row i to open
        // BrandListsTest.LISTS[i], in the same order.
        categories = new ArrayList<>();
        categories.add(new BrandItem(getString(R.string.category_bluray_players), RemoteBluRayPlayersList.class));
        categories.add(new BrandItem(getString(R.string.category_bluray_home_theaters), RemoteBlurayHomeTheaterList.class));
        categories.add(new BrandItem(getString(R.string.category_projectors), RemoteProjectorsList.class));
        categories.add(new BrandItem(getString(R.string.category_sound_bars), RemoteSoundBarList.class));
        categories.add(new BrandItem(getString(R.string.category_streaming_media_players), RemoteStreamingMediaPlayersList.class));

        ListView listView = findViewById(R.id.list_product);
        listView.setAdapter(new BrandAdapter(this, categories, R.layout.remote_list_item));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, categories.get(position).getActivityClass()));
            }
        });
    }
}
