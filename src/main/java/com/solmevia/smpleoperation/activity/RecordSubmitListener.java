/*
 * On click, reads the record form, stores the chosen time in recordTime and passes the three text
 * fields on.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.TimeUtil;

/**
 * Gathers the form fields and passes them to addRecruitRecord.
 */
class RecordSubmitListener implements View.OnClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordSubmitListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.recordTime = owner.serverTimeText.getText().toString();

        // An empty time text is stored as the empty string; only a non-empty time goes through
        // TimeUtil.parseTimestamp.
        if (!owner.recordTime.equals("")) {
            owner.recordTime = TimeUtil.parseTimestamp(owner.recordTime);
        }

        String recruitName = owner.recruitNameEdit.getText().toString();
        String fittingReplace = owner.fittingReplaceEdit.getText().toString();
        String recruitContent = owner.recruitContentEdit.getText().toString();

        // recordTime is set on the activity before this call, so addRecruitRecord can read it
        // there.
        owner.addRecruitRecord(recruitName, fittingReplace, recruitContent);
    }
}
