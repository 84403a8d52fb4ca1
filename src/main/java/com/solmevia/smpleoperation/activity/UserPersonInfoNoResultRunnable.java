/*
 * Shows the no_result string as a toast; UserPersonInfoCallback posts it to the UI thread when the
 * profile reply can't be read as the expected JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class UserPersonInfoNoResultRunnable implements Runnable {
	
	final UserPersonInfoCallback callback;
	
	UserPersonInfoNoResultRunnable(UserPersonInfoCallback callback) {
		this.callback = callback;
	}

	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(), callback.activity.getString(R.string.no_result));
	}
}
