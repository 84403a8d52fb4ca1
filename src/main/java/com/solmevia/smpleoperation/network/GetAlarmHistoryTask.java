package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetAlarmHistoryTask extends Thread {
    private final String token;
    private final String projectId;
    private final String id;
    private final String startTime;
    private final String endTime;
    private final String page;
    private final String pageNum;
    private final String rows;
    private final StringCallback callback;

    GetAlarmHistoryTask(String str1, String str2, String str3, String str4, String str5, String str6, String str7, String str8, StringCallback cb) {
        this.token = str1;
        this.projectId = str2;
        this.id = str3;
        this.startTime = str4;
        this.endTime = str5;
        this.page = str6;
        this.pageNum = str7;
        this.rows = str8;
        this.callback = cb;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("projectid", projectId);
            params.put("", id);
            params.put("starttime", startTime);
            params.put("endtime", endTime);
            params.put("page", page);
            params.put("pagenum", pageNum);
            params.put("rows", rows);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Device_BaojingHistoryList").toString();
            String response = HttpUtil.request(url, params);
            Log.i("msg", response);
            callback.onResult(response);
        } catch (IOException ex) {
            ex.printStackTrace();
            callback.onResult("-2");
        }
    }
}
