/*
 * Shows UserSuggestCallback's outcome as a toast: a fixed success text on message 1 and the
 * server's error text from msg.obj on message 0; other messages are ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserSuggestHandler extends Handler {
	
	final UserSuggestActivity activity;
	
	UserSuggestHandler(UserSuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtil.showToast(activity.getApplicationContext(), "意见反馈提交成功!");
			break;
		case 0:
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
		default:
			break;
		}
	}
}
