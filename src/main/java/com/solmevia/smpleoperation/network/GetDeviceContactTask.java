/*
 * Reads one page of a project's device contacts of a given type from get_Device_BaojingContact on
 * a background thread. The callback gets the response string, or "-2" on IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetDeviceContactTask extends Thread {
	private final StringCallback callback;
	private final String token;
	private final String projectId;
	private final String page;
	private final String rows;
	private final String pageSum;
	private final String typeId;
	/**
	 * Arguments come in the order token, projectId, page, rows, pageSum, typeId. None is checked,
	 * so a null value goes into the parameter map unchanged.
	 */
	GetDeviceContactTask(String token, String projectId, String page,String rows, String pageSum,String typeId,StringCallback callback) {
		super();
		this.token = token;
		this.projectId = projectId;
		this.page = page;
		this.rows = rows;
		this.pageSum = pageSum;
		this.typeId = typeId;
		this.callback = callback;
	}
	@Override
	public void run() {		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			params.put("projectid", projectId);
			params.put("page", page);
			params.put("rows", rows);
			params.put("pagesum", pageSum);
			params.put("typeid", typeId);
			String postUrl = ApiRequests.baseUrl + "/get_Device_BaojingContact";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
