/*
 * Image-load callback that puts the downloaded bitmap behind DeviceItemRunStateActivity's
 * dataLayout.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ImageCallback;

class BackgroundImageCallback implements ImageCallback{
	final DeviceItemRunStateActivity activity;
	
	BackgroundImageCallback(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}
	

	public void onImageLoaded(Bitmap bitmap, String url) {
		// 设置背景图片，无图片时使用默认背景
		if (bitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			activity.dataLayout.setBackgroundDrawable(drawable);
		} else {
			// A null bitmap replaces any earlier background with R.drawable.p_default instead of
			// leaving the old one in place.
			activity.dataLayout.setBackgroundResource(R.drawable.p_default);
		}
	}
	
}
