/*
 * Parses the device list response, hides the loading dialog, adds one DeviceRecord per entry of
 * datas to deviceRecords and sends message 1 to DataRecordHandler. A non-success status sends the
 * error text as message 0, and a JSON error shows the no_result toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceListResponseListener implements StringCallback {
	final DataRecordActivity activity;
	DeviceListResponseListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			// status must parse as the number 1; any other value, a string "1" included, takes the
			// error branch.
			if (jsonObject.get("status").equals(1)) {
				JSONArray data = jsonObject.getJSONArray("datas");
				for (int i = 0; i < data.length(); i++) {
					JSONObject json_data = data.getJSONObject(i);
					DeviceRecord device = new DeviceRecord(
							json_data.getString("deviceid"),
							json_data.getString("ownner"),
							json_data.getString("local"),
							json_data.getString("runstatus"),
							json_data.getString("alarmcount"),
							json_data.getString("runfault"),
							json_data.getString("type"),
							json_data.getString("path"));										
					// Entries are appended without clearing, so records already in the list are
					// kept.
					activity.deviceRecords.add(device);
				}
				activity.handler
				.sendEmptyMessage(1);
			}
			else{
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonObject.get(
						"error").toString()));
			}
			
		} catch (JSONException e) {
			activity.runOnUiThread(new DeviceListNoResultRunnable(this));
			e.printStackTrace();
		}
		
		
	}
	
}
