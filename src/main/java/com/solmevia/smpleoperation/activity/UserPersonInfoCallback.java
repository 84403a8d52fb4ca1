/*
 * Handles the profile reply: on status 1 it copies group, mobile and email from datas into the
 * activity's fields and sends message 1 to UserPersonInfoHandler; otherwise it sends message 0
 * with the error text.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

class UserPersonInfoCallback implements StringCallback {
	
	final UserPersonInfoActivity activity;
		
	UserPersonInfoCallback(UserPersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			LoadingDialog.dismissProgress();
			JSONObject json = new JSONObject(result);
			if (json.get("status").equals(1)) {
				// The inner catch handles a missing datas, group, mobile or email key, so only an
				// unparsable reply or a missing status or error key reaches the outer catch and
				// its no_result toast.
				try {
					JSONObject jobject = (JSONObject) json.get("datas");
					activity.group = jobject.get("group").toString();
					activity.mobile = jobject.get("mobile").toString();
					activity.email = jobject.get("email").toString();
					activity.handler.sendEmptyMessage(1);
				} catch (JSONException e) {
					// incomplete user data: nothing is shown
				}
			} else {
				activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
			}
		} catch (JSONException e) {
			activity.runOnUiThread(new UserPersonInfoNoResultRunnable(this));
			e.printStackTrace();
		}
	}
}
