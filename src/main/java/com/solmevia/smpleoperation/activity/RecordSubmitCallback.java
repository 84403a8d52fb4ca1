/*
 * Handles the reply to a record submission. Status 1 posts what 2, which closes the form through
 * the activity's handler; other statuses post what 0 with the error text, and bad JSON shows a
 * toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RecordSubmitCallback implements StringCallback {
    final DeviceRecruitRecordAddActivity owner;

    RecordSubmitCallback(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // Dismissed before parsing, so the progress dialog closes on every path.
            LoadingDialog.dismissProgress();
            JSONObject jsonObject = new JSONObject(result.toString());

            if (jsonObject.get("status").equals(1)) {
                owner.handler.sendEmptyMessage(2);
            } else {
                owner.handler.sendMessage(Message.obtain(owner.handler, 0, jsonObject.get("error").toString()));
            }
        } catch (JSONException e) {
            owner.runOnUiThread(new RecordSubmitErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
