/*
 * Turns the load callback's messages into list updates or toasts on ServiceRecordActivity: 1 means
 * new records were appended, 0 carries the server's error text, and 4 means the page came back
 * empty.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleExpandableListAdapter;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ServiceRecordHandler extends Handler {
	
	final ServiceRecordActivity activity;
	
	ServiceRecordHandler(ServiceRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The adapter is built once on the first load and kept; later loads only append to
			// groups and records and notify.
			if(activity.adapter == null){
				// Group rows bind devicename and devicetime, and child rows bind fitting, name and
				// content; these keys must match the ones ServiceRecordLoadCallback puts into each
				// map, or the matching text views show no text.
				activity.adapter = new SimpleExpandableListAdapter(
						activity.getApplicationContext(),
						activity.groups,
						R.layout.service_record_lv_item,
						new String[] {
								"devicename",
								"devicetime"
						},
						new int[] {
								R.id.service_name_tx,
								R.id.service_time_tx
						},
						activity.records,
						R.layout.service_record_lv_item1,
						new String[] {
								"fitting",
								"name",
								"content"
						},
						new int[] {
								R.id.fitting_name_tx,
								R.id.service_name_tx,
								R.id.service_content_tx
						});
				activity.setListAdapter(activity.adapter);
			}
			activity.adapter.notifyDataSetChanged();
			break;
		case 0:
			// msg.obj is the error text the callback took from the reply.
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			break;
		case 4:
			ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.no_result));
		default:
			break;
		}
	}
}
