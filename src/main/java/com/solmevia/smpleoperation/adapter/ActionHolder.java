/*
 * Holds a row's action button and label views, plus the ProtectAdapter passed in at construction.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.Button;
import android.widget.TextView;

class ActionHolder {
    Button actionButton;
    TextView label;
    final ProtectAdapter adapter;

    ActionHolder(ProtectAdapter protectadapter) {
        adapter = protectadapter;
    }
}
