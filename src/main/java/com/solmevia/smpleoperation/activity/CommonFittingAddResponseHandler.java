/*
 * Parses one page of the device list for the add-fitting screen and appends each row to
 * activity.deviceList on the UI thread. It then sends what 1 so CommonFittingAddHandler rebinds
 * the list. A non-1 status sends what 0 with the error text, and a parse failure posts
 * NoResultToastTask to the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommonFittingAddResponseHandler implements StringCallback {
    final CommonFittingAddActivity activity;

    CommonFittingAddResponseHandler(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jobj = new JSONObject(result.toString());
            if (jobj.get("status").equals(1)) {

                JSONArray jarry = jobj.getJSONArray("datas");

                // pageNo advances only when the page has rows, so an empty reply leaves the same
                // page number for the next request; what 1 is still sent for an empty page.
                if (jarry.length() > 0) {
                    activity.pageNo++;
                }

                for (int i = 0; i < jarry.length(); i++) {
                    JSONObject jo = jarry.getJSONObject(i);
                    DeviceRecord dInfo = new DeviceRecord(
                            jo.getString("deviceid"),
                            jo.getString("ownner"),
                            jo.getString("local"),
                            jo.getString("runstatus"),
                            jo.getString("alarmcount"),
                            jo.getString("runfault"),
                            jo.getString("type"),
                            jo.getString("path")
                    );

                    // Each add is posted to the UI thread, while what 1 below goes through the
                    // handler's queue. If that handler runs on the main looper, the adds are
                    // queued first and land before what 1 is handled.
                    activity.runOnUiThread(() -> activity.deviceList.add(dInfo));
                }

                activity.handler.sendEmptyMessage(1);
            }  else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jobj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread( new NoResultToastTask(this));
            e.printStackTrace();
        }
    }
}
