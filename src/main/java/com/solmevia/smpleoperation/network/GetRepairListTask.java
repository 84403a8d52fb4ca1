/*
 * Fetches one page of a project's repair list on its own thread and hands the unparsed reply to
 * the callback. The constructor stores project id, page, rows, pageSum and token. run() posts them
 * to baseUrl plus "/get_Device_WeiXiu_List", logs the reply and calls back.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetRepairListTask extends Thread {
    private final String projectId;
    private final String page;
    private final String rows;
    private final String pageSum;
    private final String token;
    private final StringCallback callback;

    GetRepairListTask(String strProjectId, String strPage, String strRows, String strPageSum, String strToken, StringCallback callback) {
        this.projectId = strProjectId;
        this.page = strPage;
        this.rows = strRows;
        this.pageSum = strPageSum;
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", this.projectId);
            map.put("page", this.page);
            map.put("rows", this.rows);
            // "pageSum" here is lower case, matching the parts list task but not the "PageSum" of
            // the maintenance list tasks.
            map.put("pageSum", this.pageSum);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Device_WeiXiu_List").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            // A failed request is printed and reported as "-2"; only IOException is handled.
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
