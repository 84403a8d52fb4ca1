/*
 * Asks del_Device_PeiJian, on a background thread, to delete the part with the given id, and
 * passes the response string to the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class DeleteDevicePartTask extends Thread {
	private final StringCallback callback;
	private final String token;
	private final String partId;

	DeleteDevicePartTask(String token, String partId, StringCallback callback) {
		super();
		this.token = token;
		this.partId = partId;
		this.callback = callback;
	}

	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("id", partId);
			String postUrl = ApiRequests.baseUrl + "/del_Device_PeiJian";
			String response = HttpUtil.post(postUrl, params);
			Log.i("msg", response);
			callback.onResult(response);					
		} catch (IOException e) {
			e.printStackTrace();
			// Unlike the tasks that report "-2", this one reports an IOException as an empty
			// string, so callers must test for that.
			callback.onResult("");
		}		
	}	
}
