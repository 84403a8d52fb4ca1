/*
 * Selects the tapped device for the record form: its name goes into the name text and its id into
 * deviceId. The device list layout is then hidden if it is showing.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordItemClickListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes deviceList directly, with no header offset.
        owner.serverNameText.setText(owner.deviceList.get(position).name);
        owner.deviceId = owner.deviceList.get(position).id;

        if (owner.alarmListLayout != null && owner.alarmListLayout.getVisibility() == View.VISIBLE) {
            owner.alarmListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
