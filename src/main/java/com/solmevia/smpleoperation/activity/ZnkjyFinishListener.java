/*
 * Closes the DeviceItemRunStateZnkjyActivity it was built with whenever the view it listens to is
 * clicked.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

// 结束当前Activity
class ZnkjyFinishListener implements View.OnClickListener {
	final DeviceItemRunStateZnkjyActivity activity;

	ZnkjyFinishListener(DeviceItemRunStateZnkjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
