/*
 * Back button handler for DeviceItemRunStateActivity that cancels the pending blink and fan posts,
 * then finishes the activity.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 *
 * 返回键实现
 */	
class BackClickListener implements View.OnClickListener{
	final DeviceItemRunStateActivity activity;
	
	BackClickListener(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.blinkHandler != null) {
			activity.blinkHandler.removeCallbacks(activity.blinkRunnable);
		}
		if(activity.fanHandler!=null){
			activity.fanHandler.removeCallbacks(activity.fanRunnable);
		}
		// The posts are removed first because both runnables repost themselves, and they would
		// keep changing views after finish otherwise.
		activity.finish();
	}
}
