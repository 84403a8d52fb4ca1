package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.ListRefreshListener;

/**
 * Pull-to-refresh asks for the next page of results and ends the refresh indicator.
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
