/*
 * Runnable that the record callback runs on the UI thread after a JSON parse failure. It shows the
 * no-result string as a toast through the application context.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceRecruitRecordNoResultRunnable implements Runnable {
    final DeviceRecruitRecordCallback owner;

    DeviceRecruitRecordNoResultRunnable(DeviceRecruitRecordCallback devicerecruitrecordcallback) {
        owner = devicerecruitrecordcallback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
    }
}
