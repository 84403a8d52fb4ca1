/*
 * Carries out the verification screen's UI steps for messages from its callbacks. Message 0 shows
 * an error toast. Message 1 starts the countdown and locks the username and mobile fields. Message
 * 2 opens registration or password reset with the entered values.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class GetMobileVerifyHandler extends Handler {
	final GetMobileVerifyActivity activity;

	 GetMobileVerifyHandler(GetMobileVerifyActivity activity) {
		 this.activity = activity;
	 }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// error
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			break;
		case 1:
			// The first tick runs after one interval; from there CountdownTask reposts itself and
			// unlocks the fields when it reaches zero.
			activity.timerHandler.postDelayed(activity.timerRunnable, activity.intervalMillis);
			activity.usernameEdit.setFocusable(false);
			activity.usernameEdit.setFocusableInTouchMode(false);
			activity.mobileEdit.setFocusable(false);
			activity.mobileEdit.setFocusableInTouchMode(false);
			ToastUtil.showToast(activity.getApplicationContext(), "短信发送成功,请耐心等候!");
			break;
		case 2:
			// verify code correct
			if(activity.fromType.equals("reg")){
				Intent intent = new Intent(activity.getApplicationContext(), UserRegActivity.class);
				intent.putExtra("username", activity.usernameEdit.getText().toString());
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(activity.getApplicationContext(), ForgetPwdActivity.class);
				intent.putExtra("username", activity.usernameEdit.getText().toString());
				intent.putExtra("mobile", activity.mobileEdit.getText().toString());
				activity.startActivity(intent);
			}

			break;
		}

	}
}
