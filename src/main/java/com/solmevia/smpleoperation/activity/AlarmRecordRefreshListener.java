/*
 * Pull-to-refresh callback for the alarm record screen. Each fire reruns the record search and
 * then tells the refresh list view that the refresh is finished.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.AlarmRefreshCallback;

class AlarmRecordRefreshListener
    implements AlarmRefreshCallback
{

    final AlarmRecordActivity activity;


    AlarmRecordRefreshListener(AlarmRecordActivity alarmRecordActivity)
    {
        activity = alarmRecordActivity;
    }

    @Override
	public void fire()
    {
        activity.searchRecords();
        activity.refreshListView.onRefreshComplete();
    }
}
