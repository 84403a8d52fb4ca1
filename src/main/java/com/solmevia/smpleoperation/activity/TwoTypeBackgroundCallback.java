/*
 * Sets a loaded system image as dataLayout's background when an image load finishes, and uses the
 * p_default drawable instead when the bitmap comes back null.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ImageCallback;

/**
 * 加载设备系统背景图后显示
 */
class TwoTypeBackgroundCallback implements ImageCallback {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeBackgroundCallback(DeviceItemRunStateTwoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String remoteUrl) {
		if (bitmap != null) {
			BitmapDrawable bmpDraw = new BitmapDrawable(bitmap);
			activity.dataLayout.setBackgroundDrawable(bmpDraw);
		} else { // 设置默认背景
			activity.dataLayout.setBackgroundResource(R.drawable.p_default);
		}
	}
}
