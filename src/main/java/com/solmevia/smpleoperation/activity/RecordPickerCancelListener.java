/*
 * Dismisses the record form's time dialog without writing the wheel values into the time text.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class RecordPickerCancelListener implements View.OnClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordPickerCancelListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.timeDialog.dismiss();
    }
}
