/*
 * Shows the no_result toast when the plan form's device list reply fails to parse, and reaches the
 * activity through the callback's owner field.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class PlanDeviceListErrorRunnable implements Runnable {
    final PlanDeviceListCallback owner;

    PlanDeviceListErrorRunnable(PlanDeviceListCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.owner.getApplicationContext(), owner.owner.getString(R.string.no_result));
    }
}
