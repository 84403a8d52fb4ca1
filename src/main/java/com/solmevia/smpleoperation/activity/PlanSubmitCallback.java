/*
 * Handles the reply to a plan submission. Status 1 posts what 2 to the activity's handler, any
 * other status posts what 0 with the error text, and unparsable JSON shows a toast on the UI
 * thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PlanSubmitCallback implements StringCallback {
    final DeviceRecruitPlanAddActivity owner;

    PlanSubmitCallback(DeviceRecruitPlanAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // Dismissed before parsing, so the dialog closes on every outcome.
            LoadingDialog.dismissProgress();
            JSONObject jsonObject = new JSONObject(result.toString());

            if (jsonObject.get("status").equals(1)) {
                owner.handler.sendEmptyMessage(2);
            } else {
                owner.handler.sendMessage(Message.obtain(owner.handler, 0, jsonObject.get("error").toString()));
            }
        } catch (JSONException e) {
            owner.runOnUiThread(new PlanSubmitErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
