package com.solmevia.smpleoperation.activity;

/**
 * Pull-to-refresh listener that loads more maintenance data and then calls k on the refresh view.
 */
class DeviceRecruitRefreshListener implements com.handmark.pulltorefresh.library.l {
    final DeviceRecruitActivity activity;

    DeviceRecruitRefreshListener(DeviceRecruitActivity devicerecruitactivity) {
        activity = devicerecruitactivity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e refreshView) {
        activity.loadData();
        activity.pullToRefresh.k();
    }
}
