/*
 * Caches a record row's name and value text views, with its RecordListAdapter.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class DataRecordHolder {
    TextView nameText;
    TextView valueText;
    final RecordListAdapter adapter;

    DataRecordHolder(RecordListAdapter recordlistadapter) {
        adapter = recordlistadapter;
    }
}
