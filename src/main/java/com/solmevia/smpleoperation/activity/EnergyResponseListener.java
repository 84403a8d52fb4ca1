/*
 * Parses the energy response into DeviceEnergyActivity's fields: the total, three value/total
 * pairs and a year of monthly chart data. It then sends message 2 and then message 1 to
 * DeviceEnergyHandler, which draws from those fields. A non-success status sends the error text as
 * message 0, and a JSON error shows the no_result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnergyResponseListener implements StringCallback {
	final DeviceEnergyActivity activity;
	EnergyResponseListener(DeviceEnergyActivity deviceEnergyActivity) {
		this.activity = deviceEnergyActivity;
	}
	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject jsonObject = new JSONObject(result.toString());
			if (jsonObject.get("status").equals(1)) {
				JSONObject data = (JSONObject) jsonObject
						.get("datas");
				activity.total=data.getString("total");
				
				// Each item string is split on "/" into value and total, so "12/40" gives value
				// "12" and total "40".
				String[] wateritem=data.getString("itemwater").split("/");
				activity.waterValue=wateritem[0];
				activity.waterTotal=wateritem[1];
				String[] airitem=data.getString("itemqiti").split("/");
				activity.gasValue=airitem[0];
				activity.gasTotal=airitem[1];
				String[] elecitem=data.getString("itemdian").split("/");
				activity.electricValue=elecitem[0];
				activity.electricTotal=elecitem[1];
				activity.xValues = new ArrayList<double[]>();
				activity.yValues = new ArrayList<double[]>();
				// There are twelve slots, one per entry of bbdata; slots that get no entry stay 0.
				double[] x = new double[12];
				double[] y1 = new double[12];
				double[] y2 = new double[12];
				double[] y3 = new double[12];
				JSONArray d_area = data.getJSONArray("bbdata");
				for (int i = 0; i < d_area.length(); i++) {
					JSONObject value_obj = d_area.getJSONObject(i);
					x[i] = value_obj.getDouble("month");
					activity.months[i]= value_obj.getString("month");
					y1[i] = value_obj.getDouble("value");
					y2[i] = value_obj.getDouble("value2");
					y3[i] = value_obj.getDouble("value3");
				}
				// xValues holds one shared x series, and yValues holds three y series in the order
				// value, value2, value3.
				activity.xValues.add(x);
				activity.yValues.add(y1);
				activity.yValues.add(y2);
				activity.yValues.add(y3);
				activity.handler.sendEmptyMessage(2);
				activity.handler.sendEmptyMessage(1);
			}
			else{
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonObject.get(
						"error").toString()));
			}
			
		} catch (JSONException e) {
			activity.runOnUiThread(new EnergyNoResultRunnable(this));
			e.printStackTrace();
		}
		
		
	}
	
}
