/*
 * Requests one page of a user's project assignments from get_Project_Assign_List on a background
 * thread. The callback gets the response string, or "-2" on IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetProjectAssignListTask extends Thread {
	private final StringCallback callback;
	private final String token;
	private final String username;
	private final String deviceName;
	private final String page;
	private final String pageNum;
	private final String rows;
	GetProjectAssignListTask(String token, String username, String deviceName,String page, String pageNum,String rows, StringCallback callback) {
		super();
		this.token = token;
		this.username = username;
		this.deviceName = deviceName;
		this.page = page;
		this.pageNum = pageNum;
		this.rows = rows;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("username", username);
			// An empty deviceName leaves that entry out of the request. A null deviceName throws
			// NullPointerException, which is not caught, so the callback is never called.
			if(!deviceName.equals("")){
				params.put("", deviceName);
			} 
			params.put("page", page);
			params.put("pagenum", pageNum);
			params.put("rows",rows);
			String postUrl = ApiRequests.baseUrl + "/get_Project_Assign_List";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
