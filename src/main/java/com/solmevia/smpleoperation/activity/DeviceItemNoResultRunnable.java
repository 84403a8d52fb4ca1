/*
 * Runnable that the parts callback runs on the UI thread after the parts JSON fails to parse. It
 * shows the no-result string as a toast using the application context.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceItemNoResultRunnable implements Runnable {
    final DeviceItemPartsCallback owner;

    DeviceItemNoResultRunnable(DeviceItemPartsCallback deviceitempartscallback) {
        owner = deviceitempartscallback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
    }
}
