/*
 * Parses the device list reply for the plan form and appends one DeviceRecord per datas entry to
 * the activity's items. It then posts what 1 to the activity's handler so the list refreshes. Any
 * other status posts what 0 with the server's error text.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlanDeviceListCallback implements StringCallback {
    final DeviceRecruitPlanAddActivity owner;

    PlanDeviceListCallback(DeviceRecruitPlanAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // The progress dialog closes before parsing, so it goes away even when the reply is
            // not valid JSON.
            LoadingDialog.dismissProgress();
            JSONObject jsonObject = new JSONObject(result.toString());
            // Only a status parsed as the integer 1 passes; a string "1" does not equal Integer 1.
            if (jsonObject.get("status").equals(1)) {
                JSONArray array = jsonObject.getJSONArray("datas");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    DeviceRecord item = new DeviceRecord(
                            object.getString("deviceid"),
                            object.getString("ownner"),
                            object.getString("local"),
                            object.getString("runstatus"),
                            object.getString("alarmcount"),
                            object.getString("runfault"),
                            object.getString("type"),
                            object.getString("path")
                    );
                    // Entries are appended without clearing items first. A missing field throws
                    // JSONException partway through, which keeps the earlier entries and sends no
                    // what 1.
                    owner.items.add(item);
                }

                owner.handler.sendEmptyMessage(1);
            } else {
                owner.handler.sendMessage(Message.obtain(owner.handler, 0, jsonObject.get("error").toString()));
            }
        } catch (JSONException e) {
            owner.runOnUiThread(new PlanDeviceListErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
