package com.sollaria.panasonicacremote.remotecontrol;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sollaria.panasonicacremote.R;

import java.util.ArrayList;

/**
 * Shows each item's name in the row's txt_pdt_name. ArrayAdapter's filter keeps, in list order,
 * the items whose name or one of its words starts with the typed text, ignoring case, and empty
 * text shows them all again. Filtering swaps the adapter's own copy, so the list handed in stays
 * whole for the click handlers that index into it.
 */
public class BrandAdapter extends ArrayAdapter<BrandItem> {

    /**
     * rowLayout must hold a TextView with id txt_pdt_name. ArrayAdapter fills it with each item's
     * toString, which is the name.
     */
    public BrandAdapter(Context context, ArrayList<BrandItem> items, int rowLayout) {
        super(context, rowLayout, R.id.txt_pdt_name, items);
    }
}
