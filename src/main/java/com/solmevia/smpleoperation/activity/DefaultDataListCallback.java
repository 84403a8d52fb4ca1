/*
 * Fills DeviceItemRunStateDefaultActivity's runDataList with PartItem rows from a data response
 * and sends updateHandler message 2, which redraws the list, the status view and the chart. devSn
 * is built from the first two items' dataid values, and devKey from each item's wglyxlh. A non-1
 * status sends message 0 with the error text. A JSONException shows the no_result toast on the UI
 * thread.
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
	class DefaultDataListCallback implements StringCallback{
		final DeviceItemRunStateDefaultActivity activity;

		DefaultDataListCallback(DeviceItemRunStateDefaultActivity activity) {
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
						// Dataids "a" and "b" give devSn "a,b". If the first dataid is empty,
						// devSn is just "b". Items after index 1 do not touch it.
						if (i == 0) {
							activity.devSn = partObject.getString("dataid");
						}
						if (i == 1) {
							if (activity.devSn.equals("")) {
								activity.devSn = partObject.getString("dataid");
							} else {
								activity.devSn = activity.devSn + "," + partObject.getString("dataid");
							}
						}
						// Reassigned per item, so the last item decides devKey. An empty datas
						// array leaves both fields as they were but still sends message 2.
						activity.devKey = partObject.getString("wglyxlh");
						PartItem partItem = new PartItem(partObject.getString("dispname"), partObject.getString("value") + "", "","", "", partObject.getString("value1"));
						activity.runDataList.add(partItem);
					}
					// 重新加载数据
					activity.updateHandler.sendEmptyMessage(2);
				} else {
					// 错误情况
					activity.updateHandler.sendMessage(Message.obtain(activity.updateHandler, 0, jsonObject.get("error").toString()));// 使用obj对象传递信息
				}
			} catch (JSONException e) {
				activity.runOnUiThread(new DefaultNoResultRunnable(this));
				e.printStackTrace();
			}
		}
	}
