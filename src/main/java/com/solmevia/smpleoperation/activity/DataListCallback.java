/*
 * Turns a device data response into PartItem rows on DeviceItemRunStateActivity, then sends
 * uiHandler message 1 so the list and the status view refresh. Along the way it builds devKey from
 * the first two items' dataid values and sets devType from each item. A non-1 status sends message
 * 0 with the server's error text. A JSONException shows the no_result toast via runOnUiThread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.PartItem;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//加载数据回调
class DataListCallback implements StringCallback{
	final DeviceItemRunStateActivity activity;
	
	DataListCallback(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}
	

	public void onResult(final String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			if (jsonObject.get("status").equals(1)) {
				// 处理正常返回
				 	JSONArray dataArray = jsonObject.getJSONArray("datas");
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject partObject = dataArray.getJSONObject(i);
						// Only items 0 and 1 shape devKey. Dataids "a" and "b" give "a,b", while
						// an empty first dataid leaves just "b". Later items never change it.
						if (i == 0) {
							activity.devKey = partObject.getString("dataid");
						}
						if (i == 1) {
							if (activity.devKey.equals("")) {
								activity.devKey = partObject.getString("dataid");
							} else {
								activity.devKey = activity.devKey + "," + partObject.getString("dataid");
							}
						}
						// Reassigned on every item, so the last item's value wins. An empty datas
						// array leaves it untouched but still sends message 1.
						activity.devType = partObject.getString("wglyxlh");
						PartItem partItem = new PartItem(
								partObject.getString("dispname"), partObject.getString("value") + "",
								"", "", "",partObject.getString("value1"));
						activity.runDataList.add(partItem);
					}
					// 重新加载数据
					activity.uiHandler.sendEmptyMessage(1);
			} else {
				// 错误情况
				activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 0,	jsonObject.get("error").toString()));// 使用obj对象传递信息
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new NoResultToast(this));
			e.printStackTrace();
		}
	}	
}
