package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Reads the four inputs and passes them to save; contentView is passed as the item code.
 */
class CommonFittingAddSaveListener implements View.OnClickListener {
    final CommonFittingAddActivity activity;

    CommonFittingAddSaveListener(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String time = activity.titleView.getText().toString();
        String type = activity.typeView.getText().toString();
        String itemCode = activity.contentView.getText().toString();
        String remark = activity.remarkView.getText().toString();

        // Arguments go in the order itemCode, type, time, remark, which differs from the order of
        // the reads above.
        activity.save(itemCode, type, time, remark);
    }
}
