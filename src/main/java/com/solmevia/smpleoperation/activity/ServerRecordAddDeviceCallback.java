/*
 * Reads the device list from a server JSON reply into ServerRecordAddActivity.devices and sends
 * message 1 so the handler shows it and preselects the first device. Each entry becomes a
 * DeviceRecord built from eight string fields. A missing key throws JSONException and sends the
 * rest of the reply to the no-result toast, but entries added before it stay in the list. A status
 * other than 1 sends message 0 with the error text.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServerRecordAddDeviceCallback implements StringCallback {
    final ServerRecordAddActivity activity;

    ServerRecordAddDeviceCallback(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            if (obj.get("status").equals(1)) {
                JSONArray array = obj.getJSONArray("datas");
                for (int i=0; i < array.length(); i++){
                    JSONObject item = array.getJSONObject(i);
                    DeviceRecord r = new DeviceRecord(item.getString("deviceid"), item.getString("ownner"),
                            item.getString("local"), item.getString("runstatus"),
                            item.getString("alarmcount"), item.getString("runfault"),
                            item.getString("type"), item.getString("path"));
                    // Appended, so devices keeps the entries from any earlier reply.
                    activity.devices.add(r);
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ServerRecordAddDeviceErrorTask(this));
            e.printStackTrace();
        }
    }
}
