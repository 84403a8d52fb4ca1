/*
 * Reports whether the active network is connected, as seen by the ConnectivityManager.
 */
package com.solmevia.smpleoperation.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a network connection. */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager and a missing active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Gives the same answer as isNetworkAvailable.
	 */
	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}
}
