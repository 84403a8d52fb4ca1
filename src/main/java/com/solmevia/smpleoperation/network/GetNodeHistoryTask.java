/*
 * Fetches one page of a node's history between a start time and an end time from
 * get_Node_HistroyList on a background thread. The static flag ApiRequests.nodeHistoryStopped
 * guards the loop. The success path and the IOException path both set the flag to true before
 * calling back, so the body runs once unless another thread clears the flag in between. The
 * callback gets the response string, or "-2".
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetNodeHistoryTask extends Thread {
	private final StringCallback callback;
	private final String deviceId;
	private final String projectId;
	private final String dataId;
	private final String startTime;
	private final String endTime;
	private final String page;
	private final String rows;
	private final String token;
	GetNodeHistoryTask(String deviceId, String projectId, String dataId,String startTime, String endTime, String page, String rows,String token,StringCallback callback) {
		super();
		this.deviceId = deviceId;
		this.projectId = projectId;
		this.dataId = dataId;
		this.startTime = startTime;
		this.endTime = endTime;
		this.page = page;
		this.rows = rows;
		this.token = token;
		this.callback = callback;
	}
	/**
	 * run never resets the flag itself. The caller must set it to false before start(); otherwise
	 * the loop is skipped and the callback is never called.
	 */
	@Override
	public void run() {		
		// Posts until a reply or an IO error ends the loop (onBackPressed also ends it)
		while(!ApiRequests.nodeHistoryStopped){
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("", deviceId);
				params.put("projectid", projectId);
				params.put("dataid", dataId);
				params.put("starttime", startTime);
				params.put("endtime", endTime);		
				params.put("page", page);
				params.put("rows",rows);
				// pagesum is always sent as "0", and the constructor offers no way to change it.
				params.put("pagesum", "0");
				params.put("token",token);
				String postUrl = ApiRequests.baseUrl + "/get_Node_HistroyList";
				String response = HttpUtil.post(postUrl,params);
				Log.i("msg",response);
				ApiRequests.nodeHistoryStopped = true;
				callback.onResult(response);			
			} catch (IOException e) {
				e.printStackTrace();
				ApiRequests.nodeHistoryStopped = true;
				callback.onResult("-2");
			}		
		}
	}	
}
