/*
 * Holds a title text view and a NameAdapter reference.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class SimpleHolder {
    TextView titleText;
    final NameAdapter adapter;

    SimpleHolder(NameAdapter nameadapter) {
        adapter = nameadapter;
    }
}
