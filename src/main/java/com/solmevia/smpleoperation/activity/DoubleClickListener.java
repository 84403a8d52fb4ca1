/*
 * Double-tap detection on DeviceItemRunStateActivity's clickCount and lastTime, calling
 * toggleOrientation when two taps fall under 500 ms apart.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

//双击屏幕实现竖屏变横屏
class DoubleClickListener implements View.OnClickListener{
	final DeviceItemRunStateActivity activity;
	
	DoubleClickListener(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}	

	public void onClick(View paramView) {
			if (activity.clickCount == 0) {
				// 首次点击
				activity.lastTime = System.currentTimeMillis();
				activity.clickCount++;
			} else if (activity.clickCount == 1) {
				long thisTime = System.currentTimeMillis();
				// 如果两次点击小于500毫秒，则认为是双击事件
				if (thisTime - activity.lastTime < 500) {
					activity.toggleOrientation();
				}
				// 重置点击次数以及第一次点击时间
				activity.clickCount = 0;
				activity.lastTime = 0;
			} else {
				// Any count other than 0 or 1 only resets the state, so the next tap starts a
				// fresh pair.
				activity.clickCount = 0;
				activity.lastTime = 0;
			}
	}
}
