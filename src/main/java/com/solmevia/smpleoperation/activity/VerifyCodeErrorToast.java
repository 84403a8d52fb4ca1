/*
 * Shows the no-result toast on the UI thread when the code verification response cannot be parsed,
 * using the owning callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class VerifyCodeErrorToast implements Runnable{
    final VerifyCodeCallback parent;

    VerifyCodeErrorToast(VerifyCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
