/*
 * Posts one device contact (email, user name, phone and type) for a project to
 * add_Device_BaoJingContact on a background thread and hands the response string of HttpUtil.post
 * to the callback. An IOException is reported as the string "-2" instead, so the callback runs
 * once either way. Other exceptions end the thread without calling it.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AddDeviceContactTask extends Thread {
	private final StringCallback callback;
	private final String token;
	private final String projectId;
	private final String email;
	private final String userName;
	private final String phone;
	private final String typeId;
	AddDeviceContactTask(String token, String projectId, String email,String userName,String phone, String typeId, StringCallback callback) {
		super();
		this.token = token;
		this.projectId = projectId;
		this.email = email;
		this.userName = userName;
		this.phone = phone;
		this.typeId = typeId;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("projectID", projectId);
			params.put("Email", email);
			params.put("UserName", userName);
			params.put("Phone", phone);
			params.put("TypeID", typeId);
			String postUrl = ApiRequests.baseUrl + "/add_Device_BaoJingContact";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			// The callback runs on the thread executing run(), which is the worker thread when the
			// task is started with start(). Any view update must therefore be posted back to the
			// UI thread.
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
