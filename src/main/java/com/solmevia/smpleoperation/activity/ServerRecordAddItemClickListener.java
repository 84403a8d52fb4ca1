package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the chosen device from activity.devices at the tapped position and hides the dropdown.
 */
class ServerRecordAddItemClickListener implements AdapterView.OnItemClickListener {
    final ServerRecordAddActivity activity;

    ServerRecordAddItemClickListener(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.deviceNameView.setText(activity.devices.get(i).name);
        activity.deviceId = activity.devices.get(i).id;
        activity.deviceName = activity.devices.get(i).name;
        if (activity.deviceDropdown != null && activity.deviceDropdown.getVisibility() == View.VISIBLE){
            activity.deviceDropdown.setVisibility(View.INVISIBLE);
        }
    }
}
