/*
 * Closes DeviceItemRunStateThreeTypeActivity by calling finish when the attached view is clicked.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class ThreeTypeCloseClickListener implements View.OnClickListener {
    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeCloseClickListener(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
