/*
 * Handles the SMS code request response. On string status "1" it keeps the returned token on the
 * activity and sends message 1, which starts the countdown. Otherwise it sends message 0 with the
 * msg text, and unparsable JSON shows a no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class GetMobileVerifyCallback implements StringCallback{
    final GetMobileVerifyActivity activity;

    GetMobileVerifyCallback(GetMobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result);
            if(json.get("status").equals("1")) {
                // The token is stored before the message is sent, so it is already set when the
                // handler runs.
                activity.smsToken = json.get("token").toString();
                activity.handler.sendMessage(Message.obtain(activity.handler, 1, json.get("msg").toString()));
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("msg").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new GetMobileVerifyErrorToast(this));
            e.printStackTrace();
        }
    }

}
