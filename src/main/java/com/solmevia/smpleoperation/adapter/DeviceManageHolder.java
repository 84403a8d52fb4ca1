/*
 * Caches a device row's name and address text views, with its DeviceListAdapter.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class DeviceManageHolder {
    TextView addressText;
    TextView nameText;
    final DeviceListAdapter adapter;

    DeviceManageHolder(DeviceListAdapter devicelistadapter) {
        adapter = devicelistadapter;
    }
}
