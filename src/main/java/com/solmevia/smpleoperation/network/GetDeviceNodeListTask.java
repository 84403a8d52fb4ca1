/*
 * Requests one page of a device's node list for a project from get_Device_Node_List on a
 * background thread. The callback gets the response string, or "-2" on IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetDeviceNodeListTask extends Thread {
	private final StringCallback callback;
	private final String deviceId;
	private final String projectId;
	private final String page;
	private final String rows;
	private final String pageSum;
	private final String token;
	/**
	 * The token comes last, after the paging strings. Because every argument is a String, swapping
	 * any two of them still compiles but sends the wrong values.
	 */
	GetDeviceNodeListTask(String deviceId, String projectId, String page,String rows, String pageSum, String token,StringCallback callback) {
		super();
		this.deviceId = deviceId;
		this.projectId = projectId;
		this.page = page;
		this.rows = rows;
		this.pageSum = pageSum;
		this.token = token;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("", deviceId);
			params.put("projectid", projectId);
			params.put("page", page);
			params.put("rows", rows);
			params.put("PageSum", pageSum);		
			params.put("token",token);
			String postUrl = ApiRequests.baseUrl + "/get_Device_Node_List";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
