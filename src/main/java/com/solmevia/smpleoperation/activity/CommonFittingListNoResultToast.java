/*
 * Shows the no-result toast for the fitting list screen; CommonFittingListResponseHandler posts it
 * to the UI thread when a list reply cannot be parsed as JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class CommonFittingListNoResultToast implements Runnable {
    final CommonFittingListResponseHandler handler;

    CommonFittingListNoResultToast(CommonFittingListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.getApplicationContext(),
                handler.activity.getString(R.string.no_result));
    }
}
