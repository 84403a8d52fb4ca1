/*
 * Handles the login reply: on status 1 it saves the returned token and the login name in the
 * activity's preferences, then sends message 1 to UserLoginHandler; otherwise it sends message 0
 * with the server's error text.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class UserLoginCallback implements StringCallback {
	
	final UserLoginActivity activity;
	
	/**
	 * The name given when the request was made, saved only after the server accepts the login.
	 */
	private final String loginName;
	
	UserLoginCallback(UserLoginActivity activity, String loginName) {
		this.activity = activity;
		this.loginName = loginName;
	}

	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject json = new JSONObject(result);
			if (json.get("status").equals(1)) {
				activity.prefs.edit().putString("user.clientkey", json.get("tokenValue").toString()).commit();
				activity.prefs.edit().putString("login.name", loginName).commit();
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new UserLoginNoResultRunnable(this));
			e.printStackTrace();
		}
	}
}
