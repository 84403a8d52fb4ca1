/*
 * Asks the message endpoint to send an SMS for a user and phone number on a worker thread, then
 * passes the reply to the callback. Unlike the other tasks, it posts to ApiRequests.sendMsgUrl
 * directly, with no path appended to baseUrl.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class SendSmsTask extends Thread {
    private final String username;
    private final String phone;
    private final String type;
    private final StringCallback callback;

    SendSmsTask(String strUserName, String strPhone, String strType, StringCallback cb) {
        this.username = strUserName;
        this.phone = strPhone;
        this.type = strType;
        this.callback = cb;
    }

    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("username", this.username);
            params.put("phone", this.phone);
            params.put("type", this.type);
            // Every request carries the fixed pair "isback" = "2" alongside the caller's values.
            params.put("isback", "2");
            String response = HttpUtil.request(ApiRequests.sendMsgUrl, params);
            Log.i("msg", response);
            this.callback.onResult(response);
        } catch (IOException e) {
            // An IOException is printed and reported to the callback as "-2".
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
