/*
 * Sends a new account's user name, password, company, contact person, phone and email to
 * appregsiter on a background thread. The callback gets the response string, or "-2" when the post
 * throws IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class RegisterTask extends Thread {
	private final StringCallback callback;
	private final String userName;
	private final String password;
	private final String company;
	private final String contactor;
	private final String phone;
	private final String email;
	RegisterTask(String userName, String password, String company, String contactor, String phone,String email,StringCallback callback) {
		super();
		this.userName = userName;
		this.password = password;
		this.company = company;
		this.contactor = contactor;
		this.phone = phone;
		this.email = email;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userName", userName);
			params.put("password", password);
			params.put("company", company);
			params.put("contactor", contactor);
			params.put("phone", phone);
			params.put("email", email);
			String postUrl = ApiRequests.baseUrl + "/appregsiter";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			// The six fields are sent unchecked, and the callback runs on the thread executing
			// run(), not on the UI thread when the task is started with start().
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
