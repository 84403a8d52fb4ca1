/*
 * Handles the delete dialog's confirm button. It calls deleteFitting on the activity and then
 * dismisses fittingDialog.
 */
package com.solmevia.smpleoperation.activity;

import android.content.DialogInterface;

class CommonFittingDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CommonFittingActivity activity;

    CommonFittingDeleteConfirmListener(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteFitting();
        activity.fittingDialog.dismiss();
    }
}
