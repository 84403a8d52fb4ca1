/*
 * Returns the Wi-Fi MAC address with colons removed, or twelve zeros when there is no WifiManager,
 * no connection info or no address, or when any exception is thrown.
 */
package com.solmevia.smpleoperation.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class MacUtil {
	public static String getMacAddress(Context con) {
		String mac = "000000000000";
		try {
			WifiManager wm = (WifiManager) con.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm == null ? null : wm.getConnectionInfo();
			if (info != null) {
				if (!TextUtils.isEmpty(info.getMacAddress())) {
					mac = info.getMacAddress().replace(":", "");
				}
			} else {
				mac = "000000000000";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mac;
	}
}
