/*
 * Handles the server reply to submitting a record from ServerRecordAddActivity. After the loading
 * dialog closes, a status of 1 sends message 2, which closes the screen, and any other status
 * sends message 0 with the error text. Unparsable JSON, or a failed reply with no error key, shows
 * the no-result toast through ServerRecordAddSubmitErrorTask.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ServerRecordAddSubmitCallback implements StringCallback {
    final ServerRecordAddActivity activity;

    ServerRecordAddSubmitCallback(ServerRecordAddActivity activity) {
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
            activity.runOnUiThread(new ServerRecordAddSubmitErrorTask(this));
            e.printStackTrace();
        }
    }
}
