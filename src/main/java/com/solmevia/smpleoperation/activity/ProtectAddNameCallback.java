/*
 * Adds the names from a server JSON reply to ProtectAddActivity.names and sends message 3 so the
 * handler refreshes the name picker. Each name is wrapped as a LabelValue with an empty label and
 * the name as its value. A status other than 1 sends message 0 with the error text, and a
 * JSONException shows the no-result toast through ProtectAddNameErrorTask.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.LabelValue;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProtectAddNameCallback implements StringCallback {
    final ProtectAddActivity activity;

    ProtectAddNameCallback(ProtectAddActivity activity) {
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
                    LabelValue lv = new LabelValue("", item.getString("name"));
                    // Appended, not replaced, so loadCities needs a cleared list to avoid old
                    // server names.
                    activity.names.add(lv);
                }
                // Message 3 is sent even when datas is empty, so the handler still refreshes the
                // picker.
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ProtectAddNameErrorTask(this));
            e.printStackTrace();
        }
    }
}
