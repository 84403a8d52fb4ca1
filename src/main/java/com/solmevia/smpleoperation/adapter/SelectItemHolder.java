/*
 * Caches the name text view of a ServerItemAdapter row.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class SelectItemHolder {
    TextView nameText;
    final ServerItemAdapter adapter;

    SelectItemHolder(ServerItemAdapter serveritemadapter) {
        adapter = serveritemadapter;
    }
}
