/*
 * Handles the version check response. A numeric status 1 builds a VersionInfo from the version and
 * link in datas, stores it in the user session and sends message 2 so the update check runs. Other
 * statuses send message 0 with the error text, and bad JSON shows a lost-connection toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.upgrade.VersionInfo;

class UpgradeCheckCallback implements StringCallback {
    final MainActivity activity;

    UpgradeCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result);
            if(json.get("status").equals(1)) {
                // The version info is saved before message 2 is sent, so it is already in the
                // session when the handler checks for an update.
                JSONObject data=(JSONObject) json.get("datas");
                VersionInfo versionInfo=new VersionInfo(data.getString("version"),data.getString("link"));
                activity.userSession.setUpdateInfo(versionInfo);
                activity.handler.sendEmptyMessage(2);
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new UpgradeCheckErrorToast(this));
            e.printStackTrace();
        }
    }

}
