/*
 * Shows the no-result toast on the UI thread when the SMS code request response cannot be parsed,
 * using the owning callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class GetMobileVerifyErrorToast implements Runnable{
    final GetMobileVerifyCallback parent;

    GetMobileVerifyErrorToast(GetMobileVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
