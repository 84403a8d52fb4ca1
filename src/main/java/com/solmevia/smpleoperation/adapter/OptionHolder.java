/*
 * Caches the name text view of a NodeListAdapter row.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class OptionHolder {
    TextView nameText;
    final NodeListAdapter adapter;

    OptionHolder(NodeListAdapter nodelistadapter) {
        adapter = nodelistadapter;
    }
}
