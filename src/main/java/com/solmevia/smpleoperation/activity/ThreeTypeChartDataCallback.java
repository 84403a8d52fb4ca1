/*
 * Parses the chart response for DeviceItemRunStateThreeTypeActivity into at most six series, then
 * sends what 6 on refreshHandler so they get drawn. For each dataIndex entry, the title goes into
 * fieldNames, kept x values are appended to dataList and y values to valueList, and startValue and
 * rangeEnd come from the series' end points. A status other than 1 sends the error as what 0. A
 * JSONException posts ThreeTypeChartNoResultRunnable to the UI thread.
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

class ThreeTypeChartDataCallback implements StringCallback {

    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeChartDataCallback(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        JSONObject response;
        String tempTime = "";

        try {
            // Dismissed before parsing, so the dialog closes on the success, error and exception
            // paths alike.
            LoadingDialog.dismissProgress();

            response = new JSONObject(result.toString());
            if (response.get("status").equals(1)) {
                JSONObject data = (JSONObject) response.get("datas");

                JSONArray dataIndex = data.getJSONArray("dataIndex");

                // 4 entries gives pageSize 4, and 9 gives 6. ThreeTypeHandler's what-6 case later
                // sets pageSize from dataList's size.
                activity.pageSize = dataIndex.length() > 6 ? 6 : dataIndex.length();
                activity.fieldNames = new String[activity.pageSize];

                for (int i = 0; i < activity.pageSize; i++) {
                    double tempMinX = 0;
                    JSONObject item = dataIndex.getJSONObject(i);
                    activity.fieldNames[i] = item.getString("title");

                    String columnName = item.getString("Name");
                    // Name tells which key of this entry holds its point array.
                    JSONArray arr = item.getJSONArray(columnName);
                    double[] xa = new double[arr.length()];
                    double[] ya = new double[arr.length()];

                    int n = 0;
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject jo = arr.getJSONObject(j);

                        // The comparison baseline is the previous point; for j == 0 it is 0.
                        if (j != 0) {
                            JSONObject joMin = arr.getJSONObject(j - 1);
                            tempTime = joMin.getString("X");
                            tempMinX = Double.valueOf(TimeUtil.formatTimestampMinute(tempTime));
                        }

                        String x = jo.getString("X");
                        double tempX = Double.valueOf(TimeUtil.formatTimestampMinute(x));

                        // Out-of-order points are skipped, and the arrays are cut to the points kept.
                        if (tempX >= tempMinX) {
                            // Formatted x values 10, 12, 11, 13 keep 10, 12 and 13: 11 fails
                            // against 12, and 13 is then compared with the skipped 11.
                            xa[n] = tempX;
                            ya[n++] = jo.getDouble("Y");
                        }

                        Log.i("dev===temptime==", TimeUtil.formatTimestamp(x) + "==" + j + "==" + Double.parseDouble(TimeUtil.formatTimestampMinute(x)));

                        // If the first formatMinutes value is 5 and the last is 40, startValue is
                        // 3 and rangeEnd is 42. A one-point series sets both from the same point,
                        // and later series overwrite earlier ones.
                        if (j == 0) {
                            activity.startValue = Integer.parseInt(TimeUtil.formatMinutes(x)) - 2;
                        }
                        if (j == arr.length() - 1) {
                            activity.rangeEnd = Integer.parseInt(TimeUtil.formatMinutes(x)) + 2;
                        }
                    }
                    // Appended, not cleared here, and index-aligned with fieldNames, as
                    // ThreeTypeHandler's what-6 case requires.
                    activity.dataList.add(Arrays.copyOf(xa, n));
                    activity.valueList.add(Arrays.copyOf(ya, n));
                }

                activity.refreshHandler.sendEmptyMessage(6);
            } else {
                // Sends the error text as what 0; if the error key is missing, the JSONException
                // path runs instead.
                activity.refreshHandler.sendMessage(Message.obtain(activity.refreshHandler, 0, response.get("error").toString()));
            }
        } catch (JSONException e) {
            // Posts the no-result message through the UI thread.
            activity.runOnUiThread(new ThreeTypeChartNoResultRunnable(this));
            e.printStackTrace();
        }
    }
}
