/*
 * Handles the password-change reply: after closing the loading dialog it sends message 1 on status
 * 1, or message 0 with the reply's error text.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class UserModifyPwdCallback implements StringCallback {
	
	final UserModifyPwdActivity activity;
	
	UserModifyPwdCallback(UserModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject json = new JSONObject(result);
			if (json.get("status").equals(1)) {
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
			}
		} catch (JSONException e) {
			// Reached on unparsable text or a missing status or error key; the toast is posted to
			// the UI thread instead of going through the handler.
			activity.runOnUiThread(new UserModifyPwdNoResultRunnable(this));
			e.printStackTrace();
		}
	}
}
