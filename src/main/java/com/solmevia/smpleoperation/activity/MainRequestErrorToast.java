/*
 * Shows the lost-connection toast on the UI thread when a main-screen request response cannot be
 * parsed, using the owning callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class MainRequestErrorToast implements Runnable{
    final MainRequestCallback parent;

    MainRequestErrorToast(MainRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.toast_lost_connection));
    }
}
