/*
 * Update listener for the device list. On each update it calls loadDevices on the activity and
 * then onRefreshComplete on its list view, in that order.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.UpdateListener;

class DeviceManageRefreshListener implements UpdateListener {
    final DeviceManageActivity activity;

    DeviceManageRefreshListener(DeviceManageActivity devicemanageactivity) {
        activity = devicemanageactivity;
    }

    @Override
    public void onUpdate() {
        activity.loadDevices();
        activity.listView.onRefreshComplete();
    }
}
