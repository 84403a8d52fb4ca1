/*
 * Requests the province list on a background thread, sending only the token, and passes the
 * server's reply to the callback unparsed. run() posts the single-entry map to baseUrl plus
 * "/get_Province" and logs the reply first.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class GetProvinceTask extends Thread {
    private final String token;
    private final StringCallback callback;

    GetProvinceTask(String token, StringCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/get_Province").toString();
            String resp = HttpUtil.request(url, params);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException ex) {
            // The callback receives "-2" after an IOException; any other exception skips it.
            ex.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
