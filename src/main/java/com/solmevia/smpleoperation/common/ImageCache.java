/*
 * Two-level bitmap cache keyed by URL: a caller-supplied map of SoftReferences in memory and, when
 * enabled, PNG files in cacheDir named by the URL's MD5 hex digest. getBitmap checks memory and
 * then disk, copying disk hits into memory. downloadBitmap fetches over HTTP and, when asked,
 * stores the result in both levels. Disk use is off until setDiskCacheEnabled(true) and needs
 * cacheDir set first.
 */
package com.solmevia.smpleoperation.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Image cache: in-memory soft references + optional disk cache.
 */
public class ImageCache {
	private Map memoryCache;
	private String cacheDir;
	private boolean diskCacheEnabled = false;
	
	private Bitmap loadFromDisk(String url)
	{
		Bitmap temp = null;
		String fileName = digestHex(url);
		String diskPath = "";
		if(fileName != null){
			diskPath =  this.cacheDir + "/" +fileName ;
			try {
				// A missing file throws FileNotFoundException, which is caught below as an
				// IOException, so a disk miss prints a stack trace and returns null.
				FileInputStream fis = new FileInputStream(diskPath);
				temp = BitmapFactory.decodeStream(fis);		
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				
			}
		}
		return temp;
	}
	
	// Hex digest of the url, used as the disk cache file name
	private static String digestHex(String url) {
		String uniqueName = null;
		try {
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.reset();
			mDigest.update(url.getBytes("UTF-8"));
			byte[] arr = mDigest.digest();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < arr.length; i++) {
				// Pads one-digit bytes with a leading zero, for example 0x0a becomes "0a", so
				// MD5's 16 bytes always give a 32-character name.
				if (Integer.toHexString(0xFF & arr[i]).length() == 1)
					buffer.append("0").append(Integer.toHexString(0xFF & arr[i]));
				else
					buffer.append(Integer.toHexString(0xFF & arr[i]));
			}
			uniqueName = buffer.toString();

		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Null only when MD5 or UTF-8 is unavailable, in which case loadFromDisk skips the disk
		// read.
		return uniqueName;
	}

	public Bitmap downloadBitmap(String url, boolean cacheResult) {
		Bitmap bitmap = null;
		HttpURLConnection urlConn = null;
		InputStream is = null;
		try {
			URL myFileUrl = new URL(url);
			urlConn = (HttpURLConnection)myFileUrl.openConnection();
			is = urlConn.getInputStream();
			
			// decodeStream returns null for data that is not an image, and then nothing is cached.
			bitmap = BitmapFactory.decodeStream(is);
			
			if (cacheResult && bitmap != null) {
				// The memory entry is stored before the disk write is attempted.
				this.memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
				if (this.diskCacheEnabled) {
					FileOutputStream fos = null;
					String fileName = digestHex(url);
					String diskPath = this.cacheDir + "/" + fileName;
					fos = new FileOutputStream(diskPath);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An error while writing the disk file also lands here, so the call returns null even
			// though the decoded bitmap is already in the memory cache.
			bitmap = null;
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConn != null)
				urlConn.disconnect();
		}
		return bitmap;
	}
	
	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	
	public void setDiskCacheEnabled(boolean flag) {
		diskCacheEnabled = flag;
	}
	/**
	 *  Get bitmap by URL (memory cache first, then disk cache)
	 */
	public Bitmap getBitmap(String url) {
		Bitmap bitmap = null;
		// check memory cache
		if (memoryCache.containsKey(url)) {
			synchronized (memoryCache) {
				SoftReference<Bitmap> softReference = (SoftReference<Bitmap>) memoryCache
						.get(url);
				if (softReference != null) {
					bitmap = softReference.get();
					if (bitmap != null)
						return bitmap;
				}
			}
		}
		// check disk cache
		if (diskCacheEnabled) {
			bitmap = loadFromDisk(url);
			if (bitmap != null)
				memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
			// With disk caching on, the disk result is returned directly, and it is null when no
			// file exists.
			return bitmap;
		}
		return bitmap;
	}

	/**
	 * The map is stored, not copied, so the caller and this cache share the same entries.
	 */
	public ImageCache(Map memory) {
		memoryCache = memory;
	}
}
