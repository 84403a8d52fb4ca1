/*
 * Acts on UserRegCallback's messages: on 1 it shows a fixed success toast, opens UserLoginActivity
 * and finishes the registration screen; on 0 it shows the server's error text.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserRegHandler extends Handler {
	
	final UserRegActivity activity;

	UserRegHandler(UserRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ToastUtil.showToast(activity.getApplicationContext(), "注册成功,请重新登录!");
				activity.startActivity(new Intent(activity.getApplicationContext(), UserLoginActivity.class));
				activity.finish();
				break;
			case 0:
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			default:
				break;
		}
	}
}
