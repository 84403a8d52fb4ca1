/*
 * Gathers the add-record form when the attached view is clicked and passes the service name,
 * fitting name and fitting content to ServerRecordAddActivity.submitRecord.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.TimeUtil;

class ServerRecordAddSubmitListener implements View.OnClickListener {
    final ServerRecordAddActivity activity;

    ServerRecordAddSubmitListener(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.repairTime = activity.serverTimeTx.getText().toString();
        // An empty time stays empty; any other text from serverTimeTx is replaced with
        // TimeUtil.parseTimestamp's result, which is stored on the activity before submitRecord
        // runs.
        if (!activity.repairTime.equals("")) {
            activity.repairTime = TimeUtil.parseTimestamp(activity.repairTime);
        }
        String serviceName = activity.serviceNameEdit.getText().toString();
        String fittingName = activity.fittingNameEdit.getText().toString();
        String fittingContent = activity.fittingContentEdit.getText().toString();
        activity.submitRecord(serviceName, fittingName, fittingContent);
    }
}
