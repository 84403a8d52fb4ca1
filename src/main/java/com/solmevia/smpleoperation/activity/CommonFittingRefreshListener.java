/*
 * On pull-to-refresh, calls loadItems and ends the refresh indicator as soon as that call returns,
 * without waiting for a reply.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.PullRefreshListener;

class CommonFittingRefreshListener implements PullRefreshListener {
    final CommonFittingActivity activity;

    CommonFittingRefreshListener(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply() {
        activity.loadItems();
        activity.listView.finishRefresh();
    }
}
