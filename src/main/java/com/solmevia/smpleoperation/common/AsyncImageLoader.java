/*
 * Loads bitmaps by URL. loadImage answers at once from the shared ImageCache, checking memory and
 * then disk when disk caching is on. Otherwise it records the URL as in flight and submits a
 * LoadTask to a pool of three threads. LoadTask downloads through the same cache and posts a
 * DisplayTask to mainHandler, which calls the listener and clears the in-flight mark. The map,
 * in-flight set, pool and cache are all static, so settings made through one instance apply to
 * every instance.
 */
package com.solmevia.smpleoperation.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asynchronous image loader with memory and disk caching support.
 */
public class AsyncImageLoader {
	// url -> cached bitmap
	private static Map cacheMap = new HashMap();
	// urls currently being downloaded
	static HashSet loadingUrls = new HashSet();
	// thread pool for async downloads
	private static ExecutorService executorService;

	static ImageCache imageCache = new ImageCache(cacheMap);
	/**
	 * Created without a Looper argument, so it binds to the looper of the thread that constructs
	 * the loader, and download listeners run on that thread.
	 */
	Handler mainHandler = new Handler();

	public static void ensureExecutor() {
		if (executorService == null || executorService.isShutdown()
				|| executorService.isTerminated()) {
			executorService = Executors.newFixedThreadPool(3);
		}
	}

	public void setCacheDir(String cacheDir) {
		imageCache.setCacheDir(cacheDir);
	}

	public AsyncImageLoader(Context context) {
		ensureExecutor();
		setCacheDir(context.getCacheDir().getAbsolutePath());
	}

	/**
	 * Load image: check memory cache first, then disk, then async download.
	 */
	public void loadImage(String url, boolean cacheResult, ImageCallback listener) {
		// A repeat request for a URL that is still downloading returns without calling its
		// listener, so only the first listener for that URL is told.
		if (loadingUrls.contains(url)) {
			Log.i("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
			return;
		}
		Bitmap cachedBitmap = imageCache.getBitmap(url);
		if (cachedBitmap != null) {
			if (listener != null) {
				listener.onImageLoaded(cachedBitmap, url);
			}
			return;
		}
		loadingUrls.add(url);
		executorService.submit(new LoadTask(this, url, cacheResult, listener));
	}

	public void setDiskCacheEnabled(boolean flag) {
		imageCache.setDiskCacheEnabled(flag);
	}
}
