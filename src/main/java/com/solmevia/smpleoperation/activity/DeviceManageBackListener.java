/*
 * Click listener for the back control of the device management screen. A click finishes the
 * activity.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class DeviceManageBackListener implements View.OnClickListener {
    final DeviceManageActivity activity;

    DeviceManageBackListener(DeviceManageActivity devicemanageactivity) {
        activity = devicemanageactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
