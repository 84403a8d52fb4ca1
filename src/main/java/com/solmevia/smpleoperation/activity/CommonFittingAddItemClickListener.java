/*
 * Makes the tapped row of deviceList the selected device: its id and owner are stored on the
 * activity, the owner is shown as the name, and the device list layout is hidden.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class CommonFittingAddItemClickListener implements AdapterView.OnItemClickListener {
    final CommonFittingAddActivity activity;

    CommonFittingAddItemClickListener(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        activity.selectedDeviceId = activity.deviceList.get(position).deviceId;
        activity.selectedDeviceName = activity.deviceList.get(position).owner;
        activity.deviceNameView.setText(activity.deviceList.get(position).owner);
        // The null check tolerates a missing layout; INVISIBLE keeps the hidden layout's space in
        // place.
        if (activity.alarmListLayout != null && activity.alarmListLayout.getVisibility() == View.VISIBLE) {
            activity.alarmListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
