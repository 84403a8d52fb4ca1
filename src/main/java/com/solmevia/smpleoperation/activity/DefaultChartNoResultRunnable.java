/*
 * Posts the no-result string as a what-0 message on the activity's updateHandler.
 * DefaultRunStateDataCallback runs it on the UI thread when chart JSON parsing fails.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.R;

class DefaultChartNoResultRunnable implements Runnable {

    final DefaultRunStateDataCallback owner;

    DefaultChartNoResultRunnable(DefaultRunStateDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateHandler.sendMessage(Message.obtain(owner.activity.updateHandler, 0, owner.activity.getString(R.string.no_result)));
    }

}
