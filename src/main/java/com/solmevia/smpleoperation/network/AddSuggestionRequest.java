/*
 * Thread that sends token, title, content, datetime and contact to ApiRequests.baseUrl plus
 * "/AddUserSuggestion" via HttpUtil.post, then passes the reply to the callback, or "-2" on
 * IOException. The callback runs on this background thread, not the UI thread, and nothing is sent
 * until start() is called.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Background request to submit a user suggestion.
 */
class AddSuggestionRequest extends Thread {
    private final String token;
    private final String title;
    private final String content;
    private final String datetime;
    private final String contact;
    private final StringCallback callback;

    AddSuggestionRequest(String token, String title, String content,
                         String datetime, String contact, StringCallback callback) {
        this.token = token;
        this.title = title;
        this.content = content;
        this.datetime = datetime;
        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Keys are the server's parameter names; a HashMap keeps no order, and a null field is
            // stored as a null value.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("title", title);
            params.put("content", content);
            params.put("datetime", datetime);
            params.put("contact", contact);
            String str = HttpUtil.post(ApiRequests.baseUrl
                    + "/AddUserSuggestion", params);
            Log.i("msg", str);
            callback.onResult(str);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult("-2");
        }
    }
}
