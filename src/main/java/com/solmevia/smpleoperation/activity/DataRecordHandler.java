/*
 * Applies the results of DataRecordActivity's device, node and record requests to its views, keyed
 * by msg.what: 1 means the device list is ready, 2 the node list, 8 a page of records, 4 an empty
 * page and 0 a server error text. Case 1 selects the first device and asks for its nodes. Case 2
 * selects the first node and, on the first load only, requests page 1 of records. The response
 * listeners fill the activity's lists before they send, so each case reads them already populated.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.adapter.NodeListAdapter;
import com.solmevia.smpleoperation.adapter.RecordListAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.common.TimeUtil;

import java.util.ArrayList;

class DataRecordHandler extends Handler {
	final DataRecordActivity activity;

	DataRecordHandler(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.deviceAdapter = new CommonFittingAddAdapter(activity.deviceRecords,
					activity.getApplicationContext());
			activity.deviceListView.setAdapter(activity.deviceAdapter);
			if (activity.deviceRecords.size() > 0) {
				activity.deviceText.setText(activity.deviceRecords.get(0).owner);
				// Selecting the first device chains into the node request, whose listener later
				// sends message 2.
				activity.loadNodes(activity.deviceRecords.get(0).owner, activity.deviceRecords.get(0).type);
			}
			break;
		case 2:
			if (activity.nodeAdapter == null) {
				activity.nodeAdapter = new NodeListAdapter(activity.nodeRecords,
						activity.getApplicationContext());
				activity.secondDeviceListView.setAdapter(activity.nodeAdapter);
			} else {
				activity.nodeAdapter.setItems(activity.nodeRecords);
			}
			if (activity.nodeRecords.size() > 0) {
				activity.nodeText.setText(activity.nodeRecords.get(0).value);
				activity.nodeId = activity.nodeRecords.get(0).key;
				activity.titleText.setText(activity.nodeRecords.get(0).value);
				// firstLoad is cleared here, so later node lists, such as those loaded after a
				// device tap, only select their first node and start no record request.
				if (!activity.nodeId.equals("") && activity.firstLoad) {
					activity.firstLoad = false;
					// Empty time fields stay empty strings; only non-empty ones go through
					// TimeUtil.parseTimestamp before loadRecords.
					activity.startTime = activity.startTimeText.getText().toString();
					activity.endTime = activity.endTimeText.getText().toString();
					if (!activity.startTime.equals("")) {
						activity.startTime = TimeUtil
								.parseTimestamp(activity.startTime);
					}
					if (!activity.endTime.equals("")) {
						activity.endTime = TimeUtil.parseTimestamp(activity.endTime);
					}
					Log.i("trace===mNodeRecords11===", "mNodeRecords");
					activity.pageIndex = 1;
					activity.loadRecords();
				}
			}
			// the record list is refreshed after the node list as well
			if (activity.recordAdapter == null) {
				activity.recordAdapter = new RecordListAdapter(activity.records,
						activity.getApplicationContext());
				activity.recordListView.setAdapter(activity.recordAdapter);
			} else {
				activity.recordAdapter.setItems(activity.records);
			}
			break;
		case 4:
			ToastUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.no_result));
			break;

		case 0:
			ToastUtil
					.showToast(activity.getApplicationContext(), msg.obj.toString());
			break;	
		case 8:
			// msg.obj is the page list built by RecordsResponseListener; it is appended, so
			// earlier pages stay until a device or node tap clears records.
			activity.records.addAll((ArrayList) msg.obj);
			// Rebinds the record list after a page was appended; setItems keeps the existing
			// adapter and scroll position instead of replacing it.
			if (activity.recordAdapter == null) {
				activity.recordAdapter = new RecordListAdapter(activity.records,
						activity.getApplicationContext());
				activity.recordListView.setAdapter(activity.recordAdapter);
			} else {
				activity.recordAdapter.setItems(activity.records);
			}
			break;
		default:
			break;
		}
	}
}
