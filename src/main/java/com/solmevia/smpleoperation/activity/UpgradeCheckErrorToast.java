/*
 * Shows the lost-connection toast on the UI thread when the version check response cannot be
 * parsed, using the owning callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class UpgradeCheckErrorToast implements Runnable{
    final UpgradeCheckCallback parent;

    UpgradeCheckErrorToast(UpgradeCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.toast_lost_connection));
    }
}
