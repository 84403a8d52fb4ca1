/*
 * Closes ServerRecordAddActivity when the attached view is clicked by calling finish, with no
 * result set.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class ServerRecordAddCloseListener implements View.OnClickListener {
    final ServerRecordAddActivity activity;

    ServerRecordAddCloseListener(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
