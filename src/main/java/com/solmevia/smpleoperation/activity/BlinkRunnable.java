package com.solmevia.smpleoperation.activity;

import android.view.View;

//定时器任务实现:报警图标闪烁
class BlinkRunnable implements Runnable{
	final DeviceItemRunStateActivity activity;
	
	BlinkRunnable(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows or hides the alarm icon on each tick, with activity.alarmIconShown as the toggle, then
	 * reposts itself at refreshInterval. It stops only when the callback is removed.
	 */
	public void run() {
		try {
			if (activity.alarmIconShown) {
				activity.alarmImage.setVisibility(View.VISIBLE);
				activity.alarmIconShown = false;
			} else {
				activity.alarmImage.setVisibility(View.GONE);
				activity.alarmIconShown = true;
			}
			activity.blinkHandler.postDelayed(this, activity.refreshInterval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
