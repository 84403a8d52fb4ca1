package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.ActionListener;

/**
 * Pull-to-refresh loads the next page and ends the pull header.
 */
class RunStateRefreshCallback implements ActionListener {
    final DeviceRunStateActivity owner;

    RunStateRefreshCallback(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAction() {
        owner.loadRunStates();
        owner.listView.refresh();
    }
}
