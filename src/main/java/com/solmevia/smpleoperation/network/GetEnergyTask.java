/*
 * Loads energy data for one project on its own thread and passes the raw reply to the callback.
 * run() sends projectid and token to baseUrl plus "/get_Energy" and logs the reply before calling
 * back.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetEnergyTask extends Thread {
    private final String projectId;
    private final String token;
    private final StringCallback callback;

    GetEnergyTask(String strProjectId, String strToken, StringCallback callback) {
        this.projectId = strProjectId;
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", this.projectId);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Energy").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("");
        }
    }
}
