/*
 * Runnable that shows the no_result toast on the callback's activity; CommonFittingAddCallback
 * runs it with runOnUiThread when a reply cannot be parsed.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class FittingAddNoResultTask implements Runnable {

	@Override
	public void run() {
		ToastUtil.showToast(callback.activity.getApplicationContext(),
				callback.activity.getString(R.string.no_result));
	}

	final CommonFittingAddCallback callback;

	FittingAddNoResultTask(CommonFittingAddCallback commonfittingaddcallback) {
		callback = commonfittingaddcallback;
	}
}
