/*
 * Handles messages for AlarmRecordActivity on the thread that created this handler, updating the
 * activity's package-visible fields and views by message code. Code 1 shows the fetched devices,
 * fixes the time range and calls searchRecords. Code 2 shows alarmRecords. Codes 0 and 4 show
 * toasts, and any other code is ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.AlarmRecordAdapter;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

import java.util.ArrayList;

class AlarmRecordHandler extends Handler {
	final AlarmRecordActivity activity;

	AlarmRecordHandler(AlarmRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// msg.obj carries the error text and must be non-null.
		case 0:// result error
			ToastUtil.showToast(activity.getApplicationContext(),
					msg.obj.toString());
			break;
		case 1:
			activity.deviceAdapter = new CommonFittingAddAdapter(
					activity.devices, activity.getApplicationContext());
			activity.listAlarm.setAdapter(activity.deviceAdapter);
			// With an empty list, the alarm name and its label keep their previous values.
			if (activity.devices.size() > 0) {
				activity.alarmNameText.setText(activity.devices
						.get(0).name);
				activity.alarmName = activity.devices.get(0).name;
			}
			activity.startTime = activity.startTimeText.getText().toString();
			activity.endTime = activity.endTimeText.getText().toString();
			// Empty time fields stay empty; only non-empty text is reformatted with seconds before
			// the search.
			if (!activity.startTime.equals(""))
				activity.startTime = TimeUtil
						.parseTimestamp(activity.startTime);
			if (!activity.endTime.equals(""))
				activity.endTime = TimeUtil.parseTimestamp(activity.endTime);
			activity.searchRecords();
			break;
		case 2:// get alarm record list
			activity.alarmRecords.addAll((ArrayList) msg.obj);
			// The adapter is created and attached only once; later results just replace its items.
			if (activity.alarmAdapter == null) {
				activity.alarmAdapter = new AlarmRecordAdapter(
						activity.alarmRecords,
						activity.getApplicationContext());
				activity.refreshListView.setAdapter(activity.alarmAdapter);
			} else
				activity.alarmAdapter.setItems(activity.alarmRecords);
			break;
		case 4:
			ToastUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.no_result));
			break;
		}
	}
}
