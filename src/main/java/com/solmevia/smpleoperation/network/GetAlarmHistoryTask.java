/*
 * Fetches a page of alarm history for one project and time range on a worker thread and passes the
 * unparsed reply to the callback. The constructor only stores the nine values. run() turns them
 * into a form map, posts it to baseUrl plus the endpoint path, logs the reply and calls back.
 */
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

    /**
     * The parameter order (token first, pageNum before rows) is what ApiRequests.getAlarmHistory
     * reorders its own arguments into. All are Strings, so a mix-up would not fail to compile.
     */
    GetAlarmHistoryTask(String token, String projectId, String id, String startTime, String endTime, String page, String pageNum, String rows, StringCallback callback) {
        this.token = token;
        this.projectId = projectId;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageNum = pageNum;
        this.rows = rows;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            // The keys are case-sensitive HashMap entries: this task sends "projectid" in lower
            // case while the add tasks send "projectID".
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
