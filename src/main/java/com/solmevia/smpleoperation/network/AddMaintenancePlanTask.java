/*
 * Posts one maintenance plan to the server on its own thread and hands the server's reply to a
 * StringCallback, unparsed. The constructor only stores the seven request values and the callback.
 * run() puts them into a form map, appends the endpoint path to ApiRequests.baseUrl, sends both
 * through HttpUtil.request, logs the reply and then invokes the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AddMaintenancePlanTask extends Thread {
    private final String planId;
    private final String projectId;
    private final String time;
    private final String remindTime;
    private final String remind;
    private final String content;
    private final String token;
    private final StringCallback callback;

    AddMaintenancePlanTask(String strPlanId, String strProjectId, String strTime, String strRemindTime, String strRemind, String strContent, String strToken, StringCallback callback) {
        this.planId = strPlanId;
        this.projectId = strProjectId;
        this.time = strTime;
        this.remindTime = strRemindTime;
        this.remind = strRemind;
        this.content = strContent;
        this.token = strToken;
        this.callback = callback;
    }

    /**
     * run() executes on the new thread once start() is called, so onResult is delivered off the
     * caller's thread. A callback that touches views must post back to the main thread itself.
     */
    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("", this.planId);
            map.put("projectID", this.projectId);
            map.put("time", this.time);
            map.put("remindtime", this.remindTime);
            map.put("remind", this.remind);
            map.put("content", this.content);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/add_Device_BaoYangPlan").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
