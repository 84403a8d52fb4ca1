/*
 * Selects the tapped device: position i of devices supplies the shown name, deviceId and
 * deviceName, replacing the default the handler picked. The device list panel is then hidden if it
 * is visible.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class ServerRecordAddItemClickListener implements AdapterView.OnItemClickListener {
    final ServerRecordAddActivity activity;

    ServerRecordAddItemClickListener(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.serverNameTx.setText(activity.devices.get(i).name);
        activity.deviceId = activity.devices.get(i).id;
        activity.deviceName = activity.devices.get(i).name;
        if (activity.alarmListLayout != null && activity.alarmListLayout.getVisibility() == View.VISIBLE){
            activity.alarmListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
