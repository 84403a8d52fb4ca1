/*
 * Parses a chart response into up to six line series on DeviceItemRunStateActivity, then asks
 * uiHandler to redraw with message 6. For each series it keeps the title, builds time and value
 * arrays from the X and Y fields, and records chartStart and chartSpan from the first and last
 * points. A status other than 1 forwards the error text as message 0. A JSONException shows the
 * no_result toast on the UI thread, so this method never touches views directly.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;
import android.util.Log;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

//加载曲线图数据图
class ChartDataCallback implements StringCallback{
	final DeviceItemRunStateActivity activity;
	
	ChartDataCallback(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}
	

	public void onResult(final String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			// get returns the parsed number, so only an integer 1 matches. A string "1" or 1.0
			// takes the error branch, and if the error key is also missing, get throws and the
			// toast path runs.
			if (jsonObject.get("status").equals(1)) {
				// 处理正常返回
				JSONObject dataObject = (JSONObject)jsonObject.get("datas");
				JSONArray dataArray = dataObject.getJSONArray("dataIndex");
				// Caps the series count at six: 9 entries give pageIndex 6, 4 entries give 4, and
				// an empty array gives 0 with no series added.
				if(dataArray.length()>6){
					activity.pageIndex = 6;
				}else{
					activity.pageIndex = dataArray.length();
				}
				activity.titles = new String[activity.pageIndex];
				for (int j=0;j<activity.pageIndex;j++) {
							JSONObject juObject = dataArray.getJSONObject(j);
							String ca = juObject.getString("title");
							activity.titles[j] = ca;
							// The key of each entry's point array is read from that entry's own
							// Name field.
							JSONArray zuArray = juObject.getJSONArray(juObject.getString("Name"));
							double[] timeArray = new double[zuArray.length()];
							double[] valueArray = new double[zuArray.length()];
							// 每条曲线从0开始比较时间
							double last = 0;
							int n = 0;
							for (int i=0;i<zuArray.length();i++) {
								JSONObject zuObject = zuArray.getJSONObject(i);
								if(i!=0){
									// last is the previous raw point's time even when that point
									// was skipped, not the last kept time.
									last = Double.valueOf(TimeUtil.formatTimestampMinute(zuArray.getJSONObject(i-1).getString("X")));
								}
								double temp = Double.valueOf(TimeUtil.formatTimestampMinute(zuObject.getString("X")));
								// A point earlier than the one before it is skipped, and the
								// arrays are cut to the points kept.
								if(temp >= last){
									timeArray[n]=temp;
									Log.i("mira===temptime==",TimeUtil.formatTimestamp(zuObject.getString("X"))+"=="+Double.parseDouble(TimeUtil.formatTimestampMinute(zuObject.getString("X"))));
									valueArray[n++]=zuObject.getDouble("Y");
								}
								if(i == 0){
									// Both bounds are overwritten for every non-empty series, so
									// the last one decides them. A first point at minute 10 gives
									// chartStart 8.
									activity.chartStart = Integer.parseInt(TimeUtil.formatMinutes(zuObject.getString("X")))-2;
								}
								if(i == zuArray.length()-1){
									activity.chartSpan = Integer.parseInt(TimeUtil.formatMinutes(zuObject.getString("X")))+2;
								}
							}
							// Time arrays go into valueList and values into unitList, each trimmed
							// to the n kept points. The lists are appended to and are not cleared
							// here.
							activity.valueList.add(Arrays.copyOf(timeArray, n));
							activity.unitList.add(Arrays.copyOf(valueArray, n));
						}
					// 重新加载数据
					activity.uiHandler.sendEmptyMessage(6);
			} else {
				// 错误情况
				activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 0,	jsonObject.get("error").toString()));// 使用obj对象传递信息
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new NoResultRunnable(this));
			e.printStackTrace();
		}	
	}
}
