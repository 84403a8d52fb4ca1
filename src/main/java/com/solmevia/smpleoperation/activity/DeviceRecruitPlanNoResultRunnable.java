/*
 * Runnable that the plan callback runs on the UI thread after a JSON parse failure. It shows the
 * no-result string as a toast through the application context.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceRecruitPlanNoResultRunnable implements Runnable {
    final DeviceRecruitPlanCallback owner;

    DeviceRecruitPlanNoResultRunnable(DeviceRecruitPlanCallback devicerecruitplancallback) {
        owner = devicerecruitplancallback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
    }
}
