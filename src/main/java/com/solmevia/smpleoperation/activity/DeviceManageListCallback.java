/*
 * Turns one server response into a page of DeviceRecord objects for the device management list.
 * Status 1 builds the page and sends it to the handler as message 1, and other statuses post
 * message 0 with the error text. A JSON failure shows the no-result toast on the UI thread. The
 * activity's pageNo acts as the shared paging cursor.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses one page of device records and posts it with message 1, which appends it to deviceRecords.
 */
class DeviceManageListCallback implements StringCallback {
    final DeviceManageActivity activity;

    DeviceManageListCallback(DeviceManageActivity devicemanageactivity) {
        activity = devicemanageactivity;
    }

    @Override
    public void onResult(String s) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            // equals(1) autoboxes to Integer, so a numeric status 1 matches and a string "1" does
            // not.
            if(jsonobject.get("status").equals(1)) {
                JSONArray jsonarray = jsonobject.getJSONArray("datas");
                // pageNo only advances when the page had records, so an empty page asks for the
                // same page next time.
                if(jsonarray.length() > 0)
                    activity.pageNo++;
                ArrayList page = new ArrayList();
                for(int i = 0; i < jsonarray.length(); i++) {
                	JSONObject item = jsonarray.getJSONObject(i);
                    // Every field is read with getString, so a missing key throws. The page built
                    // so far is then not sent.
                    DeviceRecord devicerecord = new DeviceRecord(item.getString("deviceid"), item.getString("ownner"), item.getString("local"), item.getString("runstatus"), item.getString("alarmcount"), item.getString("runfault"), item.getString("type"), item.getString("path"));
                    page.add(devicerecord);
                }

                // The page is sent even when it is empty; the handler then appends nothing.
                activity.handler.sendMessage(Message.obtain(activity.handler, 1, page));
            } else {
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
        	activity.runOnUiThread(new DeviceManageNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
