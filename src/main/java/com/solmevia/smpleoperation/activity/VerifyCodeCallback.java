/*
 * Handles the code verification response. A string status "1" sends message 2, which moves on to
 * registration or password reset. Other statuses send message 0 with the server's msg field rather
 * than error, and bad JSON shows a no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class VerifyCodeCallback implements StringCallback{
    final GetMobileVerifyActivity activity;

    VerifyCodeCallback(GetMobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result);
            // A string "1" is required here, so a numeric 1 goes to the error branch.
            if(json.get("status").equals("1")) {
                activity.handler.sendEmptyMessage(2);
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("msg").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new VerifyCodeErrorToast(this));
            e.printStackTrace();
        }
    }

}
