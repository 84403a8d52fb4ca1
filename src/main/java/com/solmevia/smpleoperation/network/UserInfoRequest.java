/*
 * Thread that sends token and username to ApiRequests.baseUrl plus "/get_User_info" via
 * HttpUtil.post, then passes the reply to the callback on this background thread once start() is
 * called.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Background request for user info.
 */
class UserInfoRequest extends Thread {
    private final String token;
    private final String username;
    private final StringCallback callback;

    UserInfoRequest(String token, String username, StringCallback callback) {
        this.token = token;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("username", username);
            String str = HttpUtil.post(ApiRequests.baseUrl
                    + "/get_User_info", params);
            Log.i("msg", str);
            callback.onResult(str);
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the callback gets an empty string, unlike the "-2" sent by the other
            // request threads in this package.
            callback.onResult("");
        }
    }
}
