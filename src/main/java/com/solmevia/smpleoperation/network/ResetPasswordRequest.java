/*
 * Thread that sends token, username, current password and new password to ApiRequests.baseUrl plus
 * "/resetPassword" via HttpUtil.post, then passes the reply to the callback, or "-2" on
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
 * Background request to reset a user's password.
 */
class ResetPasswordRequest extends Thread {
    private final String token;
    private final String username;
    private final String password;
    private final String newPassword;
    private final StringCallback callback;

    ResetPasswordRequest(String token, String username, String password,
                         String newPassword, StringCallback callback) {
        this.token = token;
        this.username = username;
        this.password = password;
        this.newPassword = newPassword;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("username", username);
            // The current password goes under "password" and the replacement under "newpassword",
            // so the two constructor arguments must not be swapped.
            params.put("password", password);
            params.put("newpassword", newPassword);
            String str = HttpUtil.post(ApiRequests.baseUrl
                    + "/resetPassword", params);
            Log.i("msg", str);
            callback.onResult(str);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult("-2");
        }
    }
}
