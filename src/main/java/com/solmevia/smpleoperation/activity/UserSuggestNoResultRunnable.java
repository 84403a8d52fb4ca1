/*
 * Shows the no_result string as a toast; UserSuggestCallback posts it to the UI thread when the
 * submit reply can't be read as the expected JSON.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class UserSuggestNoResultRunnable implements Runnable {
	
	final UserSuggestCallback callback;

	UserSuggestNoResultRunnable(UserSuggestCallback callback) {
		this.callback = callback;
	}

	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(), callback.activity.getString(R.string.no_result));
	}
}
