/*
 * Closes the AlarmRecordActivity it was built with whenever the view it listens to is clicked.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

// 结束当前Activity
class AlarmRecordFinishListener implements View.OnClickListener {
	final AlarmRecordActivity activity;

	AlarmRecordFinishListener(AlarmRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
