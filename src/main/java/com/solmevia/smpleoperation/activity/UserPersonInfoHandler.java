/*
 * Fills UserPersonInfoActivity's fields on message 1 and shows toasts for messages 4 and 0.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class UserPersonInfoHandler extends Handler {
	
	final UserPersonInfoActivity activity;
	
	UserPersonInfoHandler(UserPersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// The user name comes from the login.name preference that UserLoginCallback
				// stores, with an empty default if it is absent; the other three values come from
				// fields UserPersonInfoCallback set before sending this message.
				activity.usernameEdit.setText(activity.prefs.getString("login.name", ""));
				activity.groupNameEdit.setText(activity.group);
				activity.mobileEdit.setText(activity.mobile);
				activity.emailEdit.setText(activity.email);
				break;
			case 4:
				ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.no_result));
				break;
			case 0:
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			default:
				break;
		}
	}
}
