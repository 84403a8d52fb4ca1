package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.TimeUtil;

/**
 * Gathers the form fields and passes them to submitRecord.
 */
class RecordSubmitListener implements View.OnClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordSubmitListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.time = owner.timeView.getText().toString();

        // An empty time is sent as is; only a non-empty time is expanded to include seconds.
        if (!owner.time.equals("")) {
            owner.time = TimeUtil.formatWithSeconds(owner.time);
        }

        String title = owner.titleInput.getText().toString();
        String content = owner.contentInput.getText().toString();
        String remark = owner.remarkInput.getText().toString();

        owner.submitRecord(title, content, remark);
    }
}
