/*
 * Closes ProtectAddActivity when the attached view is clicked by calling finish, with no result
 * set.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class ProtectAddCloseListener implements View.OnClickListener {
    final ProtectAddActivity activity;

    ProtectAddCloseListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
