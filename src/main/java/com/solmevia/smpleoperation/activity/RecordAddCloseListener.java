/*
 * Finishes DeviceRecruitRecordAddActivity when its bound view is clicked, closing the record form
 * without submitting anything.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class RecordAddCloseListener implements View.OnClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordAddCloseListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
