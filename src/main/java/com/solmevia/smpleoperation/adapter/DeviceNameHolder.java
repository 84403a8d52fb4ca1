/*
 * Caches the single name text view for a CommonFittingAddAdapter row.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class DeviceNameHolder {
    TextView nameText;
    final CommonFittingAddAdapter adapter;

    DeviceNameHolder(CommonFittingAddAdapter commonfittingaddadapter) {
        adapter = commonfittingaddadapter;
    }
}
