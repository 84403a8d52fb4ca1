package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.ListRefreshListener;

/**
 * After confirmation, clears the form and then refreshes the protect list.
 */
class ProtectAddActionListener implements ListRefreshListener {
    final ProtectAddActivity activity;

    ProtectAddActionListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.search();
        activity.listView.onRefreshComplete();
    }
}
