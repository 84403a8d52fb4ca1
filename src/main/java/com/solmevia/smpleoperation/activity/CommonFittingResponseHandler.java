/*
 * Handles a reply that is judged only by its status. On status 1 it sends what 3, which makes
 * CommonFittingHandler clear the lists and reload from page 1. Otherwise it sends what 0 with the
 * server error, and a parse failure shows the no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CommonFittingResponseHandler implements StringCallback {
    final CommonFittingActivity activity;

    CommonFittingResponseHandler(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            // Dismissing first closes the loading dialog on every path, including a parse failure.
            LoadingDialog.dismissProgress();
            JSONObject jobj = new JSONObject(result.toString());
            if (jobj.get("status").equals(1)) {
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jobj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new CommonFittingNoResultToast(this));
            e.printStackTrace();
        }
    }
}
