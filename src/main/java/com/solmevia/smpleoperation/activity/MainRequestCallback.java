/*
 * Handles a main-screen request response. A numeric status 1 sends message 3, so the handler
 * clears and reloads the alarm list; any other status sends message 0 with the error text.
 * Unparsable JSON shows a lost-connection toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class MainRequestCallback implements StringCallback {
    final MainActivity activity;

    MainRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result);
            // Only a numeric 1 matches here; a string "1" fails this equals.
            if(json.get("status").equals(1)) {
                activity.handler.sendEmptyMessage(3);
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new MainRequestErrorToast(this));
            e.printStackTrace();
        }
    }

}
