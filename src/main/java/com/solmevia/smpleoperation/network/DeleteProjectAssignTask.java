/*
 * Posts a username and project id to del_Project_Assign on a background thread to remove that
 * assignment. The callback gets the response string, or "-2" when the post throws IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class DeleteProjectAssignTask extends Thread {
	private final StringCallback callback;
	private final String token;
	private final String username;
	private final String projectId;
	DeleteProjectAssignTask(String token, String username, String projectId, StringCallback callback) {
		super();
		this.token = token;
		this.username = username;
		this.projectId = projectId;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("username", username);
			params.put("projectid", projectId);
			
			// baseUrl is read when run executes, not when the task is constructed.
			String postUrl = ApiRequests.baseUrl + "/del_Project_Assign";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
