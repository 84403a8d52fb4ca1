/*
 * Shows the no_result string as a toast through the activity's application context;
 * TwoTypeDataCallback posts it to the UI thread when the indicator JSON fails to parse.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class TwoTypeNoResultToast implements Runnable {
	final TwoTypeDataCallback owner;

	TwoTypeNoResultToast(TwoTypeDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
	}
}
