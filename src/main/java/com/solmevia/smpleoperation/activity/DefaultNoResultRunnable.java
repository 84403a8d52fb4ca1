/*
 * Runnable posted by DefaultDataListCallback through runOnUiThread that shows the no_result string
 * as a toast via the callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DefaultNoResultRunnable implements Runnable{
		final DefaultDataListCallback callback;

		DefaultNoResultRunnable(DefaultDataListCallback callback) {
			this.callback = callback;
		}

		public void run() {
			ToastUtil.showToast(callback.activity.getApplicationContext(), callback.activity.getString(R.string.no_result));
		}
	}
