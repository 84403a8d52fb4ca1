package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.ActionListener;

/**
 * Pull-to-refresh starts again from the first page before reloading.
 */
class RunStateRefreshCallback implements ActionListener {
    final DeviceRunStateActivity owner;

    RunStateRefreshCallback(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAction() {
        // The page is reset before refresh, so the reload requests the first page.
        owner.resetPage();
        owner.listView.refresh();
    }
}
