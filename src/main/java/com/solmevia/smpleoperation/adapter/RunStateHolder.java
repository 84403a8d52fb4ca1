/*
 * Caches the name and value text views for a DataAdapter row.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class RunStateHolder {
    TextView nameText;
    TextView valueText;
    final DataAdapter adapter;

    RunStateHolder(DataAdapter dataadapter) {
        adapter = dataadapter;
    }
}
