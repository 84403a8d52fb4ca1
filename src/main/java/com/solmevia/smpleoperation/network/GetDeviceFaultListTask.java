package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetDeviceFaultListTask extends Thread {
    private final String projectId;
    private final String id;
    private final String dataId;
    private final String token;
    private final StringCallback callback;

    GetDeviceFaultListTask(String str1, String str2, String str3, String str4, StringCallback callback) {
        this.projectId = str1;
        this.id = str2;
        this.dataId = str3;
        this.token = str4;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("projectid", this.projectId);
            params.put("", this.id);
            params.put("dataid", this.dataId);
            params.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Device_QuXianList").toString();
            String resp = HttpUtil.request(url, params);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
