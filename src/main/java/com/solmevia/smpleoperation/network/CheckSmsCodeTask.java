/*
 * Checks an SMS code with the server on a background thread and gives the raw reply to the
 * callback. The constructor stores code, type and token. run() sends them as a form map to baseUrl
 * plus "/checkSmsCode", logs the reply and calls back.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class CheckSmsCodeTask extends Thread {
    private final String code;
    private final String type;
    private final String token;
    private final StringCallback callback;

    CheckSmsCodeTask(String strCode, String strType, String strToken, StringCallback callback) {
        this.code = strCode;
        this.type = strType;
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("code", this.code);
            map.put("type", this.type);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/checkSmsCode").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
