package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.ActionListener2;

/**
 * After confirmation, clears the form and then refreshes the protect list.
 */
class ProtectAddActionListener implements ActionListener2 {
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
