/*
 * Handles the server reply to saving a message setting in MessageSettingAddActivity. After the
 * loading dialog closes, a status of 1 sends message 2 to the activity's handler, and any other
 * status sends message 0 with the reply's error text. Unparsable JSON, or a failed reply with no
 * error key, shows the no-result toast through MessageSettingSaveErrorTask.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MessageSettingSaveCallback implements StringCallback {
    final MessageSettingAddActivity activity;

    MessageSettingSaveCallback(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            if (obj.get("status").equals(1)) {
                activity.handler.sendEmptyMessage(2);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new MessageSettingSaveErrorTask(this));
            e.printStackTrace();
        }
    }
}
