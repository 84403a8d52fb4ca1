/*
 * Parses a chart response into x and y series on DeviceItemRunStateDefaultActivity, then signals
 * updateHandler with what 6. For status 1 it reads at most six entries of datas.dataIndex. Each
 * title goes into titles, and one x array goes to valueList and one y array to unitList, so the
 * three stay index-aligned. chartStart and chartSpan are taken from a series' first and last
 * points. A status other than 1 sends the error text as a what-0 message. A JSONException posts
 * DefaultChartNoResultRunnable to the UI thread.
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

class DefaultRunStateDataCallback implements StringCallback {
    
    final DeviceItemRunStateDefaultActivity activity;

    DefaultRunStateDataCallback(DeviceItemRunStateDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        JSONObject response;
        String tempTime = "";
        
        try {
            // Dismissing before parsing closes the progress dialog whichever branch follows,
            // including the JSONException path.
            LoadingDialog.dismissProgress();
            
            response = new JSONObject(result.toString());
            // equals(1) compares with an Integer, so a status sent as the string "1" takes the
            // error branch.
            if (response.get("status").equals(1)) {
                JSONObject data = (JSONObject) response.get("datas");
                
                JSONArray dataIndex = data.getJSONArray("dataIndex");
                
                // Caps the series count at six: 3 entries gives pageIndex 3, and 8 entries gives
                // 6, with the last two ignored.
                activity.pageIndex = dataIndex.length() > 6 ? 6 : dataIndex.length();
                activity.titles = new String[activity.pageIndex];
                
                for (int i = 0; i < activity.pageIndex; i++) {
                    double tempMinX = 0.0;
                    JSONObject item = dataIndex.getJSONObject(i);
                    activity.titles[i] = item.getString("title");
                    
                    // Each entry's Name value is the key of that entry's own point array.
                    String columnName = item.getString("Name");
                    JSONArray arr = item.getJSONArray(columnName);
                    double[] xa = new double[arr.length()];
                    double[] ya = new double[arr.length()];
                    
                    int n = 0;
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject jo = arr.getJSONObject(j);
                        
                        // tempMinX is the previous point's timestamp; for j == 0 it is 0.0.
                        if (j != 0) {
                            JSONObject joMin = arr.getJSONObject(j - 1);
                            tempTime = joMin.getString("X");
                            tempMinX = Double.valueOf(TimeUtil.formatTimestampMinute(tempTime));
                        }
                        
                        String x = jo.getString("X");
                        double tempX = Double.valueOf(TimeUtil.formatTimestampMinute(x));
                        
                        // A point earlier than the one before it is skipped, and xa and ya are cut
                        // to the points kept.
                        if (tempX >= tempMinX) {
                            // The baseline is the previous raw point even if that point was
                            // skipped. Formatted x values 10, 12, 11, 13 keep 10, 12 and 13,
                            // because 13 is compared with 11.
                            xa[n] = tempX;
                            ya[n++] = jo.getDouble("Y");
                        }
                        
                        Log.i("dev===temptime==", TimeUtil.formatTimestamp(x) + "==" + j + "==" + Double.parseDouble(TimeUtil.formatTimestampMinute(x)));
                        
                        // If the first and last formatMinutes values are 5 and 40, chartStart is 3
                        // and chartSpan is 42. Every series overwrites both, so the last series
                        // with points decides them.
                        if (j == 0) {
                            activity.chartStart = Integer.parseInt(TimeUtil.formatMinutes(x)) - 2;
                        }
                        if (j == arr.length() - 1) {
                            activity.chartSpan = Integer.parseInt(TimeUtil.formatMinutes(x)) + 2;
                        }
                    }
                    // The lists are appended to and not cleared here, so entries from an earlier
                    // call stay ahead of these.
                    activity.valueList.add(Arrays.copyOf(xa, n));
                    activity.unitList.add(Arrays.copyOf(ya, n));
                }
                
                activity.updateHandler.sendEmptyMessage(6);
            } else {
                // error is read only when status isn't 1. If the key is missing, a JSONException
                // is thrown and the no-result path runs instead.
                activity.updateHandler.sendMessage(Message.obtain(activity.updateHandler, 0, response.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new DefaultChartNoResultRunnable(this));
            e.printStackTrace();
        }
    }
    
}
