/*
 * Shows the no-result toast for the alarm record screen; AlarmRecordResponseHandler posts it to
 * the UI thread when a reply cannot be parsed as JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class AlarmRecordNoResultToast implements Runnable {
    final AlarmRecordResponseHandler handler;

    AlarmRecordNoResultToast(AlarmRecordResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.getApplicationContext(),
                handler.activity.getString(R.string.no_result));
    }
}
