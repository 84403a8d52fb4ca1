package com.solmevia.smpleoperation.activity;

/**
 * Pull-to-refresh listener that loads more maintenance data and then calls onRefreshComplete on the refresh view.
 */
class DeviceRecruitRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<android.widget.ExpandableListView> {
    final DeviceRecruitActivity activity;

    DeviceRecruitRefreshListener(DeviceRecruitActivity devicerecruitactivity) {
        activity = devicerecruitactivity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.ExpandableListView> refreshView) {
        activity.loadList();
        activity.refreshList.onRefreshComplete();
    }
}
