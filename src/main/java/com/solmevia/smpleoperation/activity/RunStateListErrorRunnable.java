/*
 * Shows the no_result toast on the UI thread when a run state page reply is not valid JSON, and
 * reaches the activity through the callback's owner.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class RunStateListErrorRunnable implements Runnable {
    final RunStateListCallback owner;

    RunStateListErrorRunnable(RunStateListCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.owner.getApplicationContext(), owner.owner.getString(R.string.no_result));
    }
}
