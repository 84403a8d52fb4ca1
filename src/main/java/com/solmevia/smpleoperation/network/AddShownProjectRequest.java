/*
 * A Thread that POSTs token, projectid and username to add_ShowProject_ByUser under
 * ApiRequests.baseUrl and hands the reply text to the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Background request that adds a shown project for a user.
 */
class AddShownProjectRequest extends Thread {
    private final String token;
    private final String projectId;
    private final String username;
    private final StringCallback callback;

    AddShownProjectRequest(String token, String projectId, String username,
                       StringCallback callback) {
        this.token = token;
        this.projectId = projectId;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("projectid", projectId);
            params.put("username", username);
            String str = HttpUtil.post(ApiRequests.baseUrl
                    + "/add_ShowProject_ByUser", params);
            // The reply is logged and then passed to the callback on this worker thread, not the
            // UI thread, so a callback that changes views has to post back to the main thread
            // itself.
            Log.i("msg", str);
            callback.onResult(str);
        } catch (IOException e) {
            e.printStackTrace();
            // A network failure or a non-200 reply is reported as the string "-2" instead of a
            // body.
            callback.onResult("-2");
        }
    }
}
