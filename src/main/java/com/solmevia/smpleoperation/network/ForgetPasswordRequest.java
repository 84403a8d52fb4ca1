/*
 * Thread that sends the username, the phone and the new password to ApiRequests.baseUrl plus
 * "/forgetPassword" via HttpUtil.post, then passes the reply to the callback, or "-2" on
 * IOException. The callback runs on this background thread, and nothing is sent until start() is
 * called.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Background request for a forgotten password.
 */
class ForgetPasswordRequest extends Thread {
    private final String username;
    private final String phone;
    private final String newPassword;
    private final StringCallback callback;

    ForgetPasswordRequest(String username, String phone, String newPassword,
                          StringCallback callback) {
        this.username = username;
        this.phone = phone;
        this.newPassword = newPassword;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            params.put("phone", phone);
            // The key is all lowercase, the same key ResetPasswordRequest uses for its new
            // password.
            params.put("newpassword", newPassword);
            String str = HttpUtil.post(ApiRequests.baseUrl
                    + "/forgetPassword", params);
            Log.i("msg", str);
            callback.onResult(str);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult("-2");
        }
    }
}
