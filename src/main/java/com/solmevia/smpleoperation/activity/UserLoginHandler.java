/*
 * Reacts to UserLoginCallback: message 1 opens MainActivity and finishes the login screen so it is
 * left off the back stack, and message 0 shows the server's error text as a toast.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserLoginHandler extends Handler {
	
	final UserLoginActivity activity;

	UserLoginHandler(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
			activity.finish();	
			break;
		case 0:
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
		default:
			break;
		}
	}
}
