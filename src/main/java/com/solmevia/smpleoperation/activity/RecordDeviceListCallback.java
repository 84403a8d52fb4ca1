/*
 * Parses the device list reply for the record form and appends one DeviceRecord per datas entry to
 * the activity's deviceList. It then posts what 1 so the handler shows them. Another status posts
 * what 0 with the error text, and bad JSON shows a toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecordDeviceListCallback implements StringCallback {
    final DeviceRecruitRecordAddActivity owner;

    RecordDeviceListCallback(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // The progress dialog closes first, so it disappears on every outcome, including a
            // parse failure.
            LoadingDialog.dismissProgress();
            JSONObject jsonObject = new JSONObject(result.toString());
            // The status must come back as the integer 1; a string "1" fails equals against
            // Integer 1.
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
                    // deviceList is appended to without clearing. A missing field aborts the loop
                    // partway, and the earlier entries stay.
                    owner.deviceList.add(item);
                }

                owner.handler.sendEmptyMessage(1);
            } else {
                owner.handler.sendMessage(Message.obtain(owner.handler, 0, jsonObject.get("error").toString()));
            }
        } catch (JSONException e) {
            owner.runOnUiThread(new RecordDeviceListErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
