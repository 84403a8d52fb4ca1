/*
 * Handles the delete dialog's cancel button by dismissing the same fittingDialog that
 * CommonFittingDeleteConfirmListener dismisses, without calling deleteFitting.
 */
package com.solmevia.smpleoperation.activity;

import android.content.DialogInterface;

/**
 * Only closes the delete dialog; fittingId stays set.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final CommonFittingActivity activity;

    DialogCancelListener(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fittingDialog.dismiss();
    }
}
