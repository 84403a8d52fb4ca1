/*
 * Requests the city list for a given id on a worker thread and hands the server's text reply to
 * the callback. run() puts the token and id into a form map, posts to baseUrl plus "/get_City",
 * logs the reply and calls back.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetCityTask extends Thread {
    private final String token;
    private final String id;
    private final StringCallback callback;

    GetCityTask(String token, String id, StringCallback callback) {
        this.token = token;
        this.id = id;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("", id);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_City").toString();
            String resp = HttpUtil.request(url, params);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException ex) {
            ex.printStackTrace();
            this.callback.onResult("");
        }
    }
}
