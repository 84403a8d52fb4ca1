/*
 * Fetches one page of projects for a user and city from get_AllProject on a background thread.
 * page, rows and PageSum are passed through as strings, so the caller formats the numbers. The
 * callback gets the response string, or "-2" when the post throws IOException.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetAllProjectTask extends Thread {
	private final StringCallback callback;
	private final String userName;
	private final String cityName;
	private final String page;
	private final String rows;
	private final String pageSum;
	private final String token;
	GetAllProjectTask(String userName, String cityName, String page,String rows, String pageSum,String token, StringCallback callback) {
		super();
		this.userName = userName;
		this.cityName = cityName;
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
			params.put("userName", userName);
			params.put("cityname", cityName);
			params.put("page", page);
			params.put("rows", rows);
			// Key casing differs from other tasks (PageSum here, pagesum in GetDeviceContactTask).
			// Each key is sent exactly as written.
			params.put("PageSum", pageSum);		
			params.put("token",token);
			String postUrl = ApiRequests.baseUrl + "/get_AllProject";
			String response = HttpUtil.post(postUrl,params);
			Log.i("msg",response);
			callback.onResult(response);			
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult("-2");
		}		
	}	
}
