/*
 * Parses one page of the run state list. A non-empty datas array advances pageIndex, appends each
 * entry to runStateList and posts what 1. An empty array posts what 4, another status posts what 0
 * with the error text, and bad JSON shows a toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.DeviceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RunStateListCallback implements StringCallback {
    final DeviceRunStateActivity owner;

    RunStateListCallback(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // Closed before parsing, so the progress dialog goes away on every outcome.
            LoadingDialog.dismissProgress();
            JSONObject jsonObject = new JSONObject(result.toString());

            // Only a status parsed as the integer 1 passes this check.
            if (jsonObject.get("status").equals(1)) {
                JSONArray array = jsonObject.getJSONArray("datas");
                if (array.length() > 0) {
                    // pageIndex grows only when a page has entries, and before they are parsed; an
                    // empty page leaves it unchanged.
                    owner.pageIndex++;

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
                        // New entries are appended to the list already shown, so pages build up in
                        // arrival order.
                        owner.runStateList.add(item);
                    }

                    owner.handler.sendEmptyMessage(1);
                } else {
                    owner.handler.sendEmptyMessage(4);
                }
            } else {
                owner.handler.sendMessage(Message.obtain(owner.handler, 0, jsonObject.get("error").toString()));
            }
        } catch (JSONException e) {
            owner.runOnUiThread(new RunStateListErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
