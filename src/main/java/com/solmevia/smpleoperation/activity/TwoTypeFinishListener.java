/*
 * Closes DeviceItemRunStateTwoTypeActivity when the view it is attached to is clicked, by calling
 * finish on the activity it was built with.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

// 结束当前Activity
class TwoTypeFinishListener implements View.OnClickListener {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeFinishListener(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
