/*
 * Posts the no-result string as a what-0 message on the activity's refreshHandler.
 * ThreeTypeChartDataCallback runs it on the UI thread when chart JSON fails to parse.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.R;

class ThreeTypeChartNoResultRunnable implements Runnable {

    final ThreeTypeChartDataCallback owner;

    ThreeTypeChartNoResultRunnable(ThreeTypeChartDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshHandler.sendMessage(Message.obtain(owner.activity.refreshHandler, 0, owner.activity.getString(R.string.no_result)));
    }

}
