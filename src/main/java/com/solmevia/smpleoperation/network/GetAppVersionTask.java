/*
 * Asks the server for the app version on a new thread, sending only the token, and passes the raw
 * reply to the callback. run() builds the single-entry map, posts it to baseUrl plus
 * "/get_App_Version" and logs the reply.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetAppVersionTask extends Thread {
    private final String token;
    private final StringCallback callback;

    GetAppVersionTask(String strToken, StringCallback callback) {
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_App_Version").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
