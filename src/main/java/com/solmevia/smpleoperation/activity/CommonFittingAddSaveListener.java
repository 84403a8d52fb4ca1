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
        String version = activity.versionEdit.getText().toString();
        String model = activity.modeEdit.getText().toString();
        String name = activity.nameEdit.getText().toString();
        String stockCount = activity.numberEdit.getText().toString();

        // Arguments go in the order name, model, version, stock count, which differs from the order
        // of the reads above.
        activity.submitFitting(name, model, version, stockCount);
    }
}
