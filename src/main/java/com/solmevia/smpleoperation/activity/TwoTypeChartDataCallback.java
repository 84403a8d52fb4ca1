/*
 * Parses the run-curve response into one series per dataIndex entry, at most six, and passes them
 * to TwoTypeHandler as message 6. Each series reads the array named by the entry's "Name" field,
 * turns each "X" time into a number with TimeUtil.formatTimestampMinute and keeps its "Y" value. A
 * status other than 1 sends the server's error text as message 0. A JSON failure posts
 * TwoTypeNoResultMessage to the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

class TwoTypeChartDataCallback implements StringCallback {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeChartDataCallback(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			// 构造JSONObject
			JSONObject jsStr = new JSONObject(result.toString());
			// Only a numeric status of 1 matches, since equals compares against an Integer; a
			// string "1" takes the error branch.
			if (jsStr.get("status").equals(1)) {
				JSONObject datasObj = (JSONObject) jsStr.get("datas");

				double[] xValues;
				double[] yValues;

				double lastPlusPoint = 0;
				double curPlusPoint = 0;

				JSONArray dataIndices = datasObj.getJSONArray("dataIndex");
				// Example: 9 dataIndex entries give pageSize 6, so entries 6 to 8 are never read;
				// fieldNames is sized to match.
				activity.pageSize = dataIndices.length() > 6 ? 6 : dataIndices.length();
				// 运行曲线图例数据
				activity.fieldNames = new String[activity.pageSize];
				for (int i = 0; i < activity.pageSize; i++) {
					JSONObject dataIndex = dataIndices.getJSONObject(i);
					// 标题
					activity.fieldNames[i] = dataIndex.getString("title");
					// The entry's "Name" value is itself the key of its point array: Name "t1"
					// reads the array stored under "t1".
					JSONArray data = dataIndex.getJSONArray(dataIndex.getString("Name"));
					xValues = new double[data.length()];
					yValues = new double[data.length()];

					// 运行曲线数据
					int n = 0;
					for (int j = 0; j < data.length(); j++) {
						JSONObject dt = data.getJSONObject(j);
						String rawDate;
						if (j == 0) { // 上一个点不存在
							lastPlusPoint = 0;
						} else {
							// The previous raw point is converted again here, so each point is
							// compared with its direct predecessor even when that predecessor was
							// skipped.
							lastPlusPoint = Double.valueOf(TimeUtil
									.formatTimestampMinute(data.getJSONObject(j - 1).getString("X"))).doubleValue();
						}
						rawDate = dt.getString("X"); // 当前日期点

						// 只添加时间不早于上一个点的点
						curPlusPoint = Double.valueOf(TimeUtil.formatTimestampMinute(rawDate)).doubleValue();
						// A point earlier than the one before it is skipped, and the arrays are
						// cut to the points kept.
						if (curPlusPoint >= lastPlusPoint) {
							xValues[n] = curPlusPoint;
							yValues[n++] = dt.getDouble("Y");
						}
						if (j == 0) {
							// startValue pads the first point's minutes by 2 and rangeEnd the last
							// point's; every series overwrites both, so the last series read
							// decides them.
							activity.startValue = Integer.parseInt(TimeUtil.formatMinutes(rawDate)) - 2;
						}
						if (j == data.length() - 1) {
							activity.rangeEnd = Integer.parseInt(TimeUtil.formatMinutes(rawDate)) + 2;
						}
					}
					// Series are appended to dataList and valueList without clearing them first.
					activity.dataList.add(Arrays.copyOf(xValues, n));
					activity.valueList.add(Arrays.copyOf(yValues, n));
				}

				// Message 6 is sent only after every series is parsed; a JSON error midway leaves
				// the lists partly filled and sends message 0 instead.
				activity.refreshHandler.sendEmptyMessage(6);
			} else { // 服务器端错误
				Message msg = Message.obtain(activity.refreshHandler, 0, jsStr.get("error").toString());
				activity.refreshHandler.sendMessage(msg);
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new TwoTypeNoResultMessage(TwoTypeChartDataCallback.this));
			e.printStackTrace();
		}
	}
}
