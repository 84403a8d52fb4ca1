package com.solmevia.smpleoperation.fragment;

import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.upgrade.VersionInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UpgradeCheckCallback implements StringCallback {
    final MenuLeftFragment fragment;

    UpgradeCheckCallback(MenuLeftFragment menuLeftFragment) {
        fragment = menuLeftFragment;
    }

    @Override
    public void onResult(String data) {
        try {
            LoadingDialog.dismissProgress();
            // Throws JSONException on malformed text or the network failure's "-2"; the catch
            // then shows the lost-connection toast, the loading dialog being dismissed by then.
            JSONObject json = new JSONObject(data);
            // Compares with Integer 1, so a status sent as the string "1" or as 1.0 goes to the
            // error branch.
            if (json.get("status").equals(1)) {
                JSONObject object = (JSONObject) json.get("datas");
                VersionInfo versionInfo = new VersionInfo(object.getString("version"),
                        object.getString("link"));
                fragment.appContext.setUpdateInfo(versionInfo);
                // Update handling is passed to the handler rather than run in this callback.
                fragment.handler.sendEmptyMessage(2);
            } else {
                // A missing "error" field throws JSONException, so the lost-connection toast shows.
                fragment.handler.sendMessage(Message.obtain(fragment.handler, 0, json.get("error").toString()));
            }

        } catch (JSONException e) {
            fragment.handler.sendMessage(Message.obtain(fragment.handler, 0, fragment.getString(R.string.toast_lost_connection)));
            e.printStackTrace();
        }

    }

}
