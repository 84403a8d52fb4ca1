/*
 * Fetches the curve list for one device data point on a background thread and forwards the
 * unparsed reply to the callback. The constructor stores project id, id, data id and token. run()
 * posts them as a form map to baseUrl plus "/get_Device_QuXianList", logs the reply and invokes
 * the callback.
 */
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

    GetDeviceFaultListTask(String projectId, String id, String dataId, String token, StringCallback callback) {
        this.projectId = projectId;
        this.id = id;
        this.dataId = dataId;
        this.token = token;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            // The keys are lower case ("projectid", "dataid"), matching the list tasks rather than
            // the add tasks, which use "projectID".
            params.put("projectid", this.projectId);
            params.put("", this.id);
            params.put("dataid", this.dataId);
            params.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Device_QuXianList").toString();
            String resp = HttpUtil.request(url, params);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            // Only IOException is handled. It is printed and mapped to "-2", so the caller is
            // still answered.
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
