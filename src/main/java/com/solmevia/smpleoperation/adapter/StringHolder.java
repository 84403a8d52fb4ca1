/*
 * Caches the text view of a StringAdapter row.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class StringHolder {
    TextView nameText;
    final StringAdapter adapter;

    StringHolder(StringAdapter stringadapter) {
        adapter = stringadapter;
    }
}
