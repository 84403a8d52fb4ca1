/*
 * Detects a double tap with a two-state counter: the first click stores its time and the second
 * compares against it.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class TwoTypeDoubleTapListener implements View.OnClickListener {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeDoubleTapListener(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.clickCount == 0) {
			activity.lastTimeMillis = System.currentTimeMillis();
			activity.clickCount++;
		} else if (activity.clickCount == 1) {
			long currentTimeMillis = System.currentTimeMillis();
			// Example: clicks at 1000 and 1400 ms differ by 400, below 500, and call
			// handleDoubleClick; clicks at 1000 and 1600 ms do nothing.
			if (currentTimeMillis - activity.lastTimeMillis < 500) {
				// 双击事件
				activity.handleDoubleClick();
			}
			// Every second click resets the counter, so a slow second click does not start a new
			// pair; the click after it counts as a first click.
			activity.clickCount = 0;
			activity.lastTimeMillis = 0;
		} else {
			activity.clickCount = 0;
			activity.lastTimeMillis = 0;
		}
	}
}
