/*
 * Fetches one page of a project's device states from get_Project_DeviceStateList on a background
 * thread. The callback gets the response string, or "-2" on IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetProjectDeviceStateTask extends Thread {
	private final StringCallback callback;
	private final String projectId;
	private final String page;
	private final String rows;
	private final String pageSum;
	private final String token;
	/**
	 * projectId comes before token here, while GetDeviceContactTask takes token first. Because all
	 * arguments are strings, swapping them still compiles.
	 */
	GetProjectDeviceStateTask(String projectId, String token, String page,String rows, String pageSum, StringCallback callback) {
		super();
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
			params.put("projectid", projectId);
			params.put("token", token);
			params.put("page", page);
			params.put("rows", rows);
			params.put("pagesum", pageSum);
			String postUrl = ApiRequests.baseUrl + "/get_Project_DeviceStateList";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
