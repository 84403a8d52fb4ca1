/*
 * Shows the lost-connection toast on the UI thread when the alarm list response fails to parse,
 * reaching the activity through the owning callback.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class AlarmListErrorToast implements Runnable{
    final AlarmListCallback parent;

    AlarmListErrorToast(AlarmListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.toast_lost_connection));
    }
}
