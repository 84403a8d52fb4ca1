package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Reads the four inputs and passes them to submitFitting as name, model, version and count.
 */
class CommonFittingAddSaveListener implements View.OnClickListener {
    final CommonFittingAddActivity activity;

    CommonFittingAddSaveListener(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String time = activity.versionEdit.getText().toString();
        String type = activity.modeEdit.getText().toString();
        String itemCode = activity.nameEdit.getText().toString();
        String remark = activity.numberEdit.getText().toString();

        // Arguments go in the order itemCode, type, time, remark, which differs from the order of
        // the reads above.
        activity.submitFitting(itemCode, type, time, remark);
    }
}
