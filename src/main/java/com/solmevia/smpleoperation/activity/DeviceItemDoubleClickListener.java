/*
 * Detects a double tap with a two-step counter. The counter lives in the activity fields
 * clickState and lastClickTime, so every click routed through this listener moves the same shared
 * state.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class DeviceItemDoubleClickListener implements View.OnClickListener {
    final DeviceItemRunStateZnkjyActivity activity;

    DeviceItemDoubleClickListener(DeviceItemRunStateZnkjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // two clicks within 500 ms count as a double tap
        if(activity.clickState == 0) {
            activity.lastClickTime = System.currentTimeMillis();
            activity.clickState++;
        } else
        if(activity.clickState == 1) {
            // Example: a first click at 1000 ms and a second at 1300 ms give 300, under 500, so
            // handleDoubleClick runs. A second click at 1600 ms would not, and both cases reset.
            long l = System.currentTimeMillis() - activity.lastClickTime;
            if(l < 500L)
                activity.handleDoubleClick();
            activity.clickState = 0;
            activity.lastClickTime = 0L;
        } else {
            // Any other clickState value also falls back to the idle state.
            activity.clickState = 0;
            activity.lastClickTime = 0L;
        }
    }
}
