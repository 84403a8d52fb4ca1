/*
 * Adds a device part on a background thread and passes the server's text reply to the callback.
 * The part is described by project, id, version, model, serial and name. The fields are filled
 * once by the constructor and read only in run(). run() builds the form map, sends it to baseUrl
 * plus the endpoint path, logs the reply and invokes the callback.
 */
package com.solmevia.smpleoperation.network;

import android.util.Log;

import com.solmevia.smpleoperation.common.HttpUtil;
import com.solmevia.smpleoperation.common.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class AddPartTask extends Thread {
    private final String projectId;
    private final String partId;
    private final String version;
    private final String model;
    private final String serial;
    private final String name;
    private final String token;
    private final StringCallback callback;

    /**
     * ApiRequests.addPart passes its arguments in this same order, projectId first. Every
     * parameter is a String, so a swapped argument compiles and silently sends one value under
     * another key.
     */
    AddPartTask(String strProjectId, String strPartId, String strVersion, String strModel, String strSerial, String strName, String strToken, StringCallback callback) {
        this.projectId = strProjectId;
        this.partId = strPartId;
        this.version = strVersion;
        this.model = strModel;
        this.serial = strSerial;
        this.name = strName;
        this.token = strToken;
        this.callback = callback;
    }

    public void run() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("projectID", this.projectId);
            map.put("", this.partId);
            map.put("verson", this.version);
            map.put("model", this.model);
            map.put("serial", this.serial);
            map.put("name", this.name);
            map.put("token", this.token);
            String url = new StringBuilder(String.valueOf(ApiRequests.baseUrl)).append("/add_Device_PeiJian").toString();
            String resp = HttpUtil.request(url, map);
            Log.i("msg", resp);
            this.callback.onResult(resp);
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.onResult("-2");
        }
    }
}
