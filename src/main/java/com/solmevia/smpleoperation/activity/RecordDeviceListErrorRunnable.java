/*
 * Shows the no_result toast on the UI thread when the record form's device list reply is not valid
 * JSON, and reaches the activity through the callback's owner.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class RecordDeviceListErrorRunnable implements Runnable {
    final RecordDeviceListCallback owner;

    RecordDeviceListErrorRunnable(RecordDeviceListCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.owner.getApplicationContext(), owner.owner.getString(R.string.no_result));
    }
}
