/*
 * Submits one repair entry (project, time, person, parts, content) to the server on a new thread
 * and forwards the unparsed reply to the callback. The constructor stores the values. run() fills
 * a form map, appends the endpoint path to ApiRequests.baseUrl, posts it through HttpUtil.request,
 * logs the reply and calls back.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AddRepairTask extends Thread {
    private final String projectId;
    private final String repairId;
    private final String time;
    private final String person;
    private final String parts;
    private final String content;
    private final String token;
    private final StringCallback callback;

    /**
     * Unlike the maintenance plan and record tasks, this constructor takes projectId before the
     * entry's own id. Callers must follow this order because all parameters share the String type.
     */
    AddRepairTask(String strProjectId, String strRepairId, String strTime, String strPerson, String strParts, String strContent, String strToken, StringCallback callback) {
        this.projectId = strProjectId;
        this.repairId = strRepairId;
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
            map.put("projectID", this.projectId);
            map.put("", this.repairId);
            map.put("time", this.time);
            map.put("person", this.person);
            map.put("parts", this.parts);
            map.put("content", this.content);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/add_Device_WeiXiu").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
