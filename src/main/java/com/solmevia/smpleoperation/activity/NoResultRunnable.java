/*
 * Runnable that ChartDataCallback posts through runOnUiThread on a JSON error; it shows the
 * no_result string as a toast.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class NoResultRunnable implements Runnable{
	final ChartDataCallback callback;
	
	NoResultRunnable(ChartDataCallback callback) {
		this.callback = callback;
	}

	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(),
				callback.activity.getString(R.string.no_result));
	}
}
