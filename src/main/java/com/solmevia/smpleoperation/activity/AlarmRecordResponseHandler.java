/*
 * Parses the device list reply for the alarm record screen and passes the outcome to the
 * activity's handler. On status 1 the devices are appended to activity.devices and what 1 is sent;
 * otherwise what 0 carries the server's error text. A JSON failure, including a missing key,
 * instead posts AlarmRecordNoResultToast to the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlarmRecordResponseHandler implements StringCallback {
    final AlarmRecordActivity activity;

    AlarmRecordResponseHandler(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // The loading dialog is dismissed before parsing, so it closes on every path,
            // including a parse failure.
            LoadingDialog.dismissProgress();
            JSONObject jobj = new JSONObject(result.toString());

            // status is compared with the Integer 1 through equals, so a status sent as the string
            // "1" falls to the error branch.
            if (jobj.get("status").equals(1)) {

                JSONArray jarry = jobj.getJSONArray("datas");

                // A fixed entry with an empty id and the label 全部数据 is appended ahead of the
                // server rows.
                DeviceRecord allDevice = new DeviceRecord("", "全部数据", "", "", "", "", "", "");
                activity.devices.add(allDevice);

                for (int i = 0; i < jarry.length(); i++) {
                    JSONObject jo = jarry.getJSONObject(i);
                    // Rows whose deviceid is "-1" are skipped. Every other row needs all eight
                    // keys; a missing key throws, the rows added before it stay in devices, and no
                    // what 1 is sent.
                    if (!jo.getString("deviceid").equals("-1")) {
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

                        activity.devices.add(dInfo);
                    }
                }

                // The rows were added to devices directly rather than through runOnUiThread, and
                // only then is the handler told the list is ready.
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jobj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new AlarmRecordNoResultToast(this));
            e.printStackTrace();
        }
    }
}
