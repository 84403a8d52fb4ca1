/*
 * Shows the no_result string as a toast; UserModifyPwdCallback posts it to the UI thread when the
 * password-change reply can't be read as the expected JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class UserModifyPwdNoResultRunnable implements Runnable {
	
	final UserModifyPwdCallback callback;

	UserModifyPwdNoResultRunnable(UserModifyPwdCallback callback) {
		this.callback = callback;
	}

	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(), callback.activity.getString(R.string.no_result));
	}
}
