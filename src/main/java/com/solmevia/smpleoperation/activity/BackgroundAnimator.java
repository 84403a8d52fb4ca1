/*
 * Cycles a four-frame animation on the activity's showImage. Each run shows the frame for
 * selectedIndex, taking the "luoganji" drawables or the other set by devType. It then advances the
 * index 0→1→2→3→0 and reposts itself on uiHandler after refreshInterval. It keeps going until the
 * runnable is removed from uiHandler, which TwoTypeHandler does when runState is "0".
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;

/**
 * 切换背景
 */
class BackgroundAnimator implements Runnable {
	final DeviceItemRunStateTwoTypeActivity activity;

	BackgroundAnimator(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// A selectedIndex outside 0–3 shows no frame and is left unchanged, but the runnable
			// still reposts.
			if (activity.selectedIndex == 0) { // 第一帧
				if (activity.devType.equals("luoganji")) { // 螺杆机
					activity.showImage.setBackgroundResource(R.drawable.zhongyin11);
				} else {
					activity.showImage.setBackgroundResource(R.drawable.zhongyin01);
				}
				activity.selectedIndex++;
			} else if (activity.selectedIndex == 1) { // 第二帧
				if (activity.devType.equals("luoganji")) { // 螺杆机
					activity.showImage.setBackgroundResource(R.drawable.zhongyin12);
				} else {
					activity.showImage.setBackgroundResource(R.drawable.zhongyin02);
				}
				activity.selectedIndex++;
			} else if (activity.selectedIndex == 2) { // 第三帧
				if (activity.devType.equals("luoganji")) { // 螺杆机
					activity.showImage.setBackgroundResource(R.drawable.zhongyin13);
				} else {
					activity.showImage.setBackgroundResource(R.drawable.zhongyin03);
				}
				activity.selectedIndex++;
			} else if (activity.selectedIndex == 3) { // 第四帧
				if (activity.devType.equals("luoganji")) { // 螺杆机
					activity.showImage.setBackgroundResource(R.drawable.zhongyin14);
				} else {
					activity.showImage.setBackgroundResource(R.drawable.zhongyin04);
				}
				activity.selectedIndex = 0;
			}
			// The repost sits inside the try, so an exception while setting a frame stops the
			// cycle after it is printed.
			activity.uiHandler.postDelayed(this, activity.refreshInterval);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
