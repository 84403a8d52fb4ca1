/*
 * Shows the no-result string as a toast using the application context. ThreeTypeDataCallback posts
 * it to the UI thread when device JSON parsing fails.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ThreeTypeNoResultRunnable implements Runnable {

    final ThreeTypeDataCallback owner;

    ThreeTypeNoResultRunnable(ThreeTypeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
    }

}
