/*
 * Posts a username and password to the login endpoint on a background thread and passes the
 * response string to the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class LoginTask extends Thread {
	private final StringCallback callback;
	private final String username;
	private final String password;
	LoginTask(String username, String pwd, StringCallback callback) {
		super();
		this.username = username;
		this.password = pwd;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("username", username);
			params.put("password", password);
			String postUrl = ApiRequests.baseUrl + "/login";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);
		} catch (IOException e) {
			e.printStackTrace();
			// A failed request gives an empty string, not the "-2" that RegisterTask uses, so
			// login handling must check for an empty result.
			callback.onResult("");
		}		
	}	
}
