package com.solmevia.smpleoperation.activity;

import android.os.Message;
import android.util.Log;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Parses up to six chart series into keys, queryValues (X) and queryLabels (Y), sets the X range,
 * then posts message 6.
 */
class DeviceItemChartCallback implements StringCallback {
    final DeviceItemRunStateZnkjyActivity activity;

    DeviceItemChartCallback(DeviceItemRunStateZnkjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONObject data = (JSONObject)jsonobject.get("datas");
                JSONArray jsonarray = data.getJSONArray("dataIndex");
                if(jsonarray.length() == 0)
                    activity.handler.sendMessage(Message.obtain(activity.handler, 0, activity.getString(R.string.no_result)));
                // at most six series are shown
                activity.seriesCount = jsonarray.length() <= 6 ? jsonarray.length() : 6;
                // Example: 9 entries in dataIndex give seriesCount 6 and six titles; 0 entries
                // give an empty array.
                activity.keys = new String[activity.seriesCount];
                for(int i = 0; i < activity.seriesCount; i++) {
                    // Lower bound for the ordering check; 0 for the first point of each series.
                    Double previousX = Double.valueOf(0.0D);
                    JSONObject series = jsonarray.getJSONObject(i);
                    activity.keys[i] = series.getString("title");
                    // Each series stores its points under the key named by its own "Name" field.
                    JSONArray points = series.getJSONArray(series.getString("Name"));
                    double xValues[] = new double[points.length()];
                    double yValues[] = new double[points.length()];
                    int n = 0;
                    for(int j = 0; j < points.length(); j++) {
                        JSONObject point = points.getJSONObject(j);
                        // a point is only taken if its X is not before the previous point's X
                        if(j != 0)
                            previousX = Double.valueOf(TimeUtil.formatTimestampMinute(points.getJSONObject(j - 1).getString("X")));
                        String x = point.getString("X");
                        // A point whose X is before the previous one is skipped, and the arrays are
                        // cut to the points kept.
                        if(Double.valueOf(TimeUtil.formatTimestampMinute(x)).doubleValue() >= previousX.doubleValue()) {
                            xValues[n] = Double.valueOf(TimeUtil.formatTimestampMinute(x)).doubleValue();
                            yValues[n++] = point.getDouble("Y");
                        }
                        Log.i("gary===temptime==", (new StringBuilder(String.valueOf(TimeUtil.formatTimestamp(x)))).append("==").append(j).append("==").append(Double.parseDouble(TimeUtil.formatTimestampMinute(x))).toString());
                        // The X range is padded by 2 on each side: minutes 10 to 50 give totalRunTime 8
                        // and totalRunLimit 52.
                        if(j == 0)
                            activity.totalRunTime = Integer.parseInt(TimeUtil.formatMinutes(x)) - 2;
                        // totalRunTime and totalRunLimit are overwritten per series, so the last series
                        // decides the range.
                        if(j == points.length() - 1)
                            activity.totalRunLimit = Integer.parseInt(TimeUtil.formatMinutes(x)) + 2;
                    }

                    // X and Y arrays are added in the same order, so index i of both lists belongs
                    // to series i.
                    activity.queryValues.add(Arrays.copyOf(xValues, n));
                    activity.queryLabels.add(Arrays.copyOf(yValues, n));
                }

                activity.handler.sendEmptyMessage(6);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
            activity.runOnUiThread(new DeviceItemChartNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
