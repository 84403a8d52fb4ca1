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

    DeviceItemChartCallback(DeviceItemRunStateZnkjyActivity deviceitemrunstatezhnkjyactivity) {
        activity = deviceitemrunstatezhnkjyactivity;
    }

    @Override
    public void onResult(String s) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONObject jsonobject1 = (JSONObject)jsonobject.get("datas");
                JSONArray jsonarray = jsonobject1.getJSONArray("dataIndex");
                if(jsonarray.length() == 0)
                    activity.handler.sendMessage(Message.obtain(activity.handler, 0, activity.getString(R.string.no_result)));
                // at most six series are shown
                activity.seriesCount = jsonarray.length() <= 6 ? jsonarray.length() : 6;
                // Example: 9 entries in dataIndex give seriesCount 6 and six titles; 0 entries
                // give an empty array.
                activity.keys = new String[activity.seriesCount];
                for(int i = 0; i < activity.seriesCount; i++) {
                    // Lower bound for the ordering check; 0 for the first point of each series.
                    Double double1 = Double.valueOf(0.0D);
                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                    activity.keys[i] = jsonobject2.getString("title");
                    // Each series stores its points under the key named by its own "Name" field.
                    JSONArray jsonarray1 = jsonobject2.getJSONArray(jsonobject2.getString("Name"));
                    double adouble[] = new double[jsonarray1.length()];
                    double adouble1[] = new double[jsonarray1.length()];
                    int n = 0;
                    for(int j = 0; j < jsonarray1.length(); j++) {
                        JSONObject jsonobject3 = jsonarray1.getJSONObject(j);
                        // a point is only taken if its X is not before the previous point's X
                        if(j != 0)
                            double1 = Double.valueOf(TimeUtil.formatTimestampDefault(jsonarray1.getJSONObject(j - 1).getString("X")));
                        String s1 = jsonobject3.getString("X");
                        // A point whose X is before the previous one is skipped, and the arrays are
                        // cut to the points kept.
                        if(Double.valueOf(TimeUtil.formatTimestampDefault(s1)).doubleValue() >= double1.doubleValue()) {
                            adouble[n] = Double.valueOf(TimeUtil.formatTimestampDefault(s1)).doubleValue();
                            adouble1[n++] = jsonobject3.getDouble("Y");
                        }
                        Log.i("gary===temptime==", (new StringBuilder(String.valueOf(TimeUtil.formatTimestamp(s1)))).append("==").append(j).append("==").append(Double.parseDouble(TimeUtil.formatTimestampDefault(s1))).toString());
                        // The X range is padded by 2 on each side: minutes 10 to 50 give totalRunTime 8
                        // and totalRunLimit 52.
                        if(j == 0)
                            activity.totalRunTime = Integer.parseInt(TimeUtil.formatMinutes(s1)) - 2;
                        // totalRunTime and totalRunLimit are overwritten per series, so the last series decides
                        // the range.
                        if(j == jsonarray1.length() - 1)
                            activity.totalRunLimit = Integer.parseInt(TimeUtil.formatMinutes(s1)) + 2;
                    }

                    // X and Y arrays are added in the same order, so index i of both lists belongs
                    // to series i.
                    activity.queryValues.add(Arrays.copyOf(adouble, n));
                    activity.queryLabels.add(Arrays.copyOf(adouble1, n));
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
