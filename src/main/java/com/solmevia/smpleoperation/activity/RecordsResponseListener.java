/*
 * Parses one page of records and hands it to DataRecordHandler. A non-empty page goes as message 8
 * with the list in obj, an empty page as message 4, and a non-success status as message 0 with the
 * error text. A JSON error shows the no_result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;
import android.util.Log;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.network.NameValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class RecordsResponseListener implements StringCallback {
	final DataRecordActivity activity;
	RecordsResponseListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			if (jsonObject.get("status").equals(1)) {
				JSONObject data = (JSONObject) jsonObject
						.get("datas");
				JSONArray list=data.getJSONArray("list");
				Log.i("trace==Records==", list.length() + "");
				if (list.length() > 0) {
					// pageIndex advances only when the page had entries; an empty page leaves it
					// as it was.
					activity.pageIndex++;
					ArrayList page = new ArrayList();
					for (int i = 0, size = list.length(); i < size; i++) {
						JSONObject recordsObject = list.getJSONObject(i);
						// Every value in one list entry shares that entry's formatted add_time, so
						// an entry with three recrod items adds three NameValue rows with the same
						// time.
						String time = TimeUtil.formatTimestamp(recordsObject.getString("add_time"));
						JSONArray records=recordsObject.getJSONArray("recrod");
						for (int j = 0, record_size = records.length(); j < record_size; j++) {
							JSONObject values = records.getJSONObject(j);
							NameValue val = new NameValue(
									time,
									
									values.getString("value"));
							page.add(val);
						}
					}

					activity.handler.sendMessage(Message.obtain(activity.handler, 8, page));
				} else {
					activity.handler.sendEmptyMessage(4);
				}
			}
			else{
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonObject.get(
						"error").toString()));
			}
			
		} catch (JSONException e) {
			activity.runOnUiThread(new RecordsNoResultRunnable(this));
			e.printStackTrace();
		}
		
		
	}
	
}
