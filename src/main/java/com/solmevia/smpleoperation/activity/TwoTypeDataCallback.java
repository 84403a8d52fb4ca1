/*
 * Parses the indicator response into PartItem rows on the activity's dataItems and records
 * deviceCode and deviceKey. It then sends message 2 so TwoTypeHandler redraws the list and the
 * diagram. A status other than 1 sends the server error as message 0, and a JSON failure posts
 * TwoTypeNoResultToast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.PartItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TwoTypeDataCallback implements StringCallback {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeDataCallback(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			// 构造JSONObject
			JSONObject jsStr = new JSONObject(result.toString());
			if (jsStr.get("status").equals(1)) {
				// 定义JSONArray
				JSONArray datas = jsStr.getJSONArray("datas"); // 不考虑网路无数据的情况

				for (int i = 0; i < datas.length(); i++) {
					JSONObject item = datas.getJSONObject(i);
					// 将数据存到对象List中
					if (i == 0) {
						// deviceCode joins only the first two items' dataid values: "A" then "B"
						// gives "A,B"; items after index 1 never change it.
						activity.deviceCode = item.getString("dataid");
					}
					if (i == 1) {

						// An empty first dataid keeps just the second, so "" then "B" gives "B".
						if (activity.deviceCode.equals("")) {
							activity.deviceCode = item.getString("dataid");
						} else {
							activity.deviceCode = activity.deviceCode + "," + item.getString("dataid");
						}
					}
					// 设备编号
					activity.deviceKey = item.getString("wglyxlh");
					// 指标参数
					PartItem partItem = new PartItem(item.getString("dispname"), item.getString("value") + "", "", "",
							"", item.getString("value1"));
					// 添加实体对象
					activity.dataItems.add(partItem);
				}

				// deviceKey was overwritten on every row, so it holds the last item's wglyxlh;
				// rows were appended to dataItems without clearing it.
				activity.refreshHandler.sendEmptyMessage(2);
			} else { // 服务器端错误
				Message msg = Message.obtain(activity.refreshHandler, 0, jsStr.get("error").toString());
				activity.refreshHandler.sendMessage(msg);
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new TwoTypeNoResultToast(TwoTypeDataCallback.this));
			e.printStackTrace();
		}

	}
}
