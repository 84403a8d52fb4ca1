/*
 * Parses the node list response and hides the loading dialog. It appends a KeyValue of dataid and
 * GetName for each entry to nodeRecords, then sends message 2 to DataRecordHandler. A non-success
 * status sends the error text as message 0, and a JSON error shows the no_result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.KeyValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NodeListResponseListener implements StringCallback {
	final DataRecordActivity activity;
	NodeListResponseListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			if (jsonObject.get("status").equals(1)) {
				JSONArray data = jsonObject.getJSONArray("datas");
				for (int i = 0; i < data.length(); i++) {
					JSONObject json_data = data.getJSONObject(i);
					// This is overwritten on every entry, so selectedDeviceId ends up holding the
					// wglyxlh of the last entry; an empty datas array leaves it unchanged.
					activity.selectedDeviceId=json_data.getString("wglyxlh");
					KeyValue node = new KeyValue(
							json_data.getString("dataid"),
							json_data.getString("GetName"));
					activity.nodeRecords.add(node);
				}

				activity.handler.sendEmptyMessage(2);
			}
			else{
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonObject.get(
						"error").toString()));
			}
			
		} catch (JSONException e) {
			activity.runOnUiThread(new NodeListNoResultRunnable(this));
			e.printStackTrace();
		}
		
		
	}
	
}
