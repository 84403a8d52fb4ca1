/*
 * Finishes DeviceRunStateActivity when its bound view is clicked, closing the run state list.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class RunStateCloseListener implements View.OnClickListener {
    final DeviceRunStateActivity owner;

    RunStateCloseListener(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
