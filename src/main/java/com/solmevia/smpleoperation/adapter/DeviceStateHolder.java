/*
 * Caches every view of a run-state row: the name, state, address and error-count text, the status
 * and machine-state images, and the alarm section layout.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DeviceStateHolder {
    LinearLayout alarmLayout;
    TextView addressText;
    TextView errorNumText;
    ImageView machineStateImage;
    TextView nameText;
    ImageView statusImage;
    TextView stateText;
    final RunStateListAdapter adapter;

    DeviceStateHolder(RunStateListAdapter runstatelistadapter) {
        adapter = runstatelistadapter;
    }
}
