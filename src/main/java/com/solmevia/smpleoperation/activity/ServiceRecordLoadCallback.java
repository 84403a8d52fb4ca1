/*
 * Parses one page of service records from the server, appends one group row and one child row per
 * entry to the activity's lists, then messages ServiceRecordHandler to refresh or report. The
 * lists are changed through runOnUiThread, while the handler decides how to show the outcome.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

class ServiceRecordLoadCallback implements StringCallback {
	
	final ServiceRecordActivity activity;
	
	ServiceRecordLoadCallback(ServiceRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			// Closed first, so every outcome, including a reply that fails to parse, removes the
			// loading dialog.
			LoadingDialog.dismissProgress();
			JSONObject reply = new JSONObject(result.toString());
			// Only a numeric 1 counts as success: get returns an Integer for 1 but a String for
			// "1", and the String fails equals(1).
			if (reply.get("status").equals(1)) {
				JSONArray jarray = reply.getJSONArray("datas");
				if (jarray.length() > 0) {
					// pageIndex advances only for a non-empty page; an empty page leaves it
					// unchanged and sends message 4 instead.
					activity.pageIndex = activity.pageIndex + 1;
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject jsonObject = jarray.getJSONObject(i);
						Map<String, String> curGroupMap = new HashMap<String, String>();
						activity.runOnUiThread(() -> activity.groups.add(curGroupMap));
						curGroupMap.put("devicename", jsonObject.getString("sbmc"));
						curGroupMap.put("devicetime", TimeUtil.formatTimestamp(jsonObject.getString("add_time")));

						List<Map<String, String>> children = new ArrayList<Map<String, String>>();
						Map<String, String> curChildMap = new HashMap<String, String>();
						children.add(curChildMap);
						curChildMap.put("fitting", jsonObject.getString("pjgh"));
						curChildMap.put("name", jsonObject.getString("wxr"));
						curChildMap.put("content", jsonObject.getString("content"));
						activity.runOnUiThread(() -> activity.records.add(children));
					}
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.handler.sendEmptyMessage(4);
				}
			} else {
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, reply.get("error").toString()));
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new ServiceRecordNoResultRunnable(this));
			e.printStackTrace();
		}		
	}
}
