package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.TimeUtil;

/**
 * Reads the form and submits it; an empty time is sent empty instead of formatted.
 */
class ServerRecordAddSubmitListener implements View.OnClickListener {
    final ServerRecordAddActivity activity;

    ServerRecordAddSubmitListener(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alarmTime = activity.timeInput.getText().toString();
        if (!activity.alarmTime.equals("")) {
            // Formatting is skipped for an empty time so that TimeUtil is never given blank input.
            activity.alarmTime = TimeUtil.formatWithSeconds(activity.alarmTime);
        }
        String title = activity.titleInput.getText().toString();
        String content = activity.contentInput.getText().toString();
        String remark = activity.remarkInput.getText().toString();
        activity.submit(title, content, remark);
    }
}
