/*
 * Handles the password reset response. A string status "1" sends message 2 to the activity
 * handler; anything else sends message 0 with the server error text. Unparsable JSON shows a
 * no-result toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class ForgetPwdCallback implements StringCallback{
    final ForgetPwdActivity activity;

    ForgetPwdCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result);
            // The status is compared with the string "1", so a numeric 1 falls to the error
            // branch.
            if(json.get("status").equals("1")) {
                activity.handler.sendEmptyMessage(2);
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new ForgetPwdErrorToast(this));
            e.printStackTrace();
        }
    }

}
