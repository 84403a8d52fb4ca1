/*
 * Fills MessageSettingAddActivity's user list from a server JSON reply and then sends message 1 to
 * its handler. Each datas entry becomes a DeviceRecord that holds only userID and userName, with
 * its other six fields empty. A status other than 1 sends message 0 with the error text, and a
 * JSONException shows the no-result toast through MessageSettingLoadErrorTask.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageSettingLoadCallback implements StringCallback {
    final MessageSettingAddActivity activity;

    MessageSettingLoadCallback(MessageSettingAddActivity activity) {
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
                    DeviceRecord r = new DeviceRecord(item.getString("userID"), item.getString("userName"),
                            "", "", "", "", "", "");
                    // The add is posted to the UI thread instead of being run here, and r is
                    // effectively final, so the lambda can capture it.
                    activity.runOnUiThread(() -> activity.users.add(r));
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new MessageSettingLoadErrorTask(this));
            e.printStackTrace();
        }
    }
}
