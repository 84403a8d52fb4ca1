/*
 * Runnable that DataListCallback posts through runOnUiThread on a JSON error; it toasts the
 * no_result string via the callback's activity.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class NoResultToast implements Runnable{
	final DataListCallback callback;

	NoResultToast(DataListCallback callback) {
		this.callback = callback;
	}

	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(),callback.activity.getString(R.string.no_result));	
	}	
}
