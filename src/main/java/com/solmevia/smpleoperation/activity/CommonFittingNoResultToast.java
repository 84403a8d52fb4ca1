/*
 * Shows the no-result toast for the fitting screen; CommonFittingResponseHandler posts it to the
 * UI thread when its reply cannot be parsed as JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class CommonFittingNoResultToast implements Runnable {
    final CommonFittingResponseHandler handler;

    CommonFittingNoResultToast(CommonFittingResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.getApplicationContext(),
                handler.activity.getString(R.string.no_result));
    }
}
