/*
 * Posted by LoadTask to the loader's handler thread. It passes the downloaded bitmap, which is
 * null if the download failed, to the listener, then drops the URL from the in-flight set so it
 * can be requested again.
 */
package com.solmevia.smpleoperation.common;

import android.graphics.Bitmap;

class DisplayTask implements Runnable {
	private final ImageCallback listener;
	private final Bitmap bitmap;
	private final String url;
	final LoadTask loadTask;

	DisplayTask(LoadTask loadTask, ImageCallback listener, Bitmap bitmap, String url) {
		this.loadTask = loadTask;
		this.listener = listener;
		this.bitmap = bitmap;
		this.url = url;
	}

	public void run() {
		if (listener != null) {
			listener.onImageLoaded(bitmap, url);
		}
		AsyncImageLoader.loadingUrls.remove(url);
	}
}
