/*
 * Shows the outcome of UserModifyPwdCallback as a toast: a fixed success text for message 1, or
 * the server's error text carried in msg.obj for message 0.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserModifyPwdHandler extends Handler {
	
	final UserModifyPwdActivity activity;
	
	UserModifyPwdHandler(UserModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ToastUtil.showToast(activity.getApplicationContext(), "修改密码成功!");
				break;
			case 0:
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			default:
				break;
		}
	}
}
