/*
 * Item click listener for the device management list. Its onItemClick body is empty, so tapping a
 * row changes nothing.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class DeviceManageItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceManageActivity activity;

    DeviceManageItemClickListener(DeviceManageActivity devicemanageactivity) {
        activity = devicemanageactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    }
}
