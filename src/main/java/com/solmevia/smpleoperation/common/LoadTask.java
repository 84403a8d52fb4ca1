/*
 * Pool job that downloads one URL through the shared ImageCache, caching the result only if
 * cacheResult is set. It then posts a DisplayTask to the loader's mainHandler so the listener runs
 * on that handler's thread.
 */
package com.solmevia.smpleoperation.common;

import android.graphics.Bitmap;

class LoadTask implements Runnable {
	private final String url;
	private final boolean cacheResult;
	private final ImageCallback listener;
	final AsyncImageLoader loader;

	LoadTask(AsyncImageLoader loader, String url, boolean cacheResult, ImageCallback listener) {
		this.loader = loader;
		this.url = url;
		this.cacheResult = cacheResult;
		this.listener = listener;
	}

	public void run() {
		Bitmap bitmap = AsyncImageLoader.imageCache.downloadBitmap(url, cacheResult);
		loader.mainHandler.post(new DisplayTask(this, listener, bitmap, url));
	}
}
