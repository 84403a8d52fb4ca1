/*
 * Runnable that the chart callback queues on the UI thread when the chart JSON fails to parse. It
 * posts message 0, carrying the no-result string, to the activity's handler.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.R;

class DeviceItemChartNoResultRunnable implements Runnable {
    final DeviceItemChartCallback owner;

    DeviceItemChartNoResultRunnable(DeviceItemChartCallback deviceitemchartcallback) {
        owner = deviceitemchartcallback;
    }

    @Override
    public void run() {
        owner.activity.handler.sendMessage(Message.obtain(owner.activity.handler, 0, owner.activity.getString(R.string.no_result)));
    }
}
