/*
 * Sends one maintenance record to the server on a worker thread and returns the raw reply through
 * the callback. The record holds the project, time, person, parts and content. The constructor
 * just keeps the values. run() builds the form map, joins the endpoint path onto
 * ApiRequests.baseUrl, calls HttpUtil.request, logs the reply and invokes the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AddMaintenanceRecordTask extends Thread {
    private final String recordId;
    private final String projectId;
    private final String time;
    private final String person;
    private final String parts;
    private final String content;
    private final String token;
    private final StringCallback callback;

    AddMaintenanceRecordTask(String strRecordId, String strProjectId, String strTime, String strPerson, String strParts, String strContent, String strToken, StringCallback callback) {
        this.recordId = strRecordId;
        this.projectId = strProjectId;
        this.time = strTime;
        this.person = strPerson;
        this.parts = strParts;
        this.content = strContent;
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("", this.recordId);
            map.put("projectID", this.projectId);
            map.put("time", this.time);
            map.put("person", this.person);
            map.put("parts", this.parts);
            map.put("content", this.content);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/add_Device_BaoYangRecord").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
