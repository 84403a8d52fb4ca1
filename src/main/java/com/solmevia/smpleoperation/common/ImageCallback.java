/*
 * Receives a bitmap and its URL; the bitmap is null after a failed download.
 */
package com.solmevia.smpleoperation.common;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageLoaded(Bitmap bitmap, String url);
}
