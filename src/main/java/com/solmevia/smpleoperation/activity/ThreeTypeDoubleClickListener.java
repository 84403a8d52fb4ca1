/*
 * Detects a double click using clickCount and lastTimeMillis on the activity. The first click
 * records the time, and a second click within 500 ms calls handleDoubleClick.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class ThreeTypeDoubleClickListener implements View.OnClickListener {
    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeDoubleClickListener(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.clickCount == 0) {
            activity.lastTimeMillis = System.currentTimeMillis();
            activity.clickCount++;
        } else if (activity.clickCount == 1) {
            long consumeTime = System.currentTimeMillis() - activity.lastTimeMillis;
            if (consumeTime < 500) {
                activity.handleDoubleClick();
            }
            activity.clickCount = 0;
            activity.lastTimeMillis = 0;
        } else {
            activity.clickCount = 0;
            activity.lastTimeMillis = 0;
        }
    }
}
