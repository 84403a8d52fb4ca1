/*
 * Handles a tap in the device list. It shows the chosen device, resets node, paging and record
 * state, requests that device's nodes, then hides the list.
 */
package com.solmevia.smpleoperation.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final DataRecordActivity activity;
	DeviceItemClickListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onItemClick(
			AdapterView<?> parent, View view,
			int position, long id) {
		Log.i("trace============",position+"");
		activity.deviceText.setText(activity.deviceRecords.get(position).owner);
		activity.nodeRecords.clear();
		activity.pageIndex=1;
		activity.nodeId="";
		activity.nodeText.setText("");
		// The adapter is notified so the emptied record list is redrawn at once, before the new
		// device's nodes arrive.
		if (activity.records.size() > 0) {
			activity.records.clear();
			activity.recordAdapter.notifyDataSetChanged();
		}
		activity.loadNodes(activity.deviceRecords.get(position).owner, activity.deviceRecords.get(position).type);
		if (activity.deviceListLayout!=null&&activity.deviceListLayout.getVisibility() == View.VISIBLE) {
			activity.deviceListLayout.setVisibility(View.INVISIBLE);
		}

	}
}
