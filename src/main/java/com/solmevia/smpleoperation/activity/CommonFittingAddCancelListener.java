/*
 * Closes the add-fitting screen when its cancel control is clicked, by finishing the activity
 * without reading or saving any input.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class CommonFittingAddCancelListener implements View.OnClickListener {
    final CommonFittingAddActivity activity;

    CommonFittingAddCancelListener(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
