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
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONArray jsonarray = jsonobject.getJSONArray("datas");
                // pageIndex only advances when the page had records, so an empty page asks for the
                // same page next time.
                if(jsonarray.length() > 0)
                    activity.pageNo++;
                ArrayList page = new ArrayList();
                for(int i = 0; i < jsonarray.length(); i++) {
                	JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    // Every listed key must be present, or the whole page falls into the
                    // JSONException branch.
                    DeviceRecord devicerecord = new DeviceRecord(jsonobject1.getString("deviceid"), jsonobject1.getString("ownner"), jsonobject1.getString("local"), jsonobject1.getString("runstatus"), jsonobject1.getString("alarmcount"), jsonobject1.getString("runfault"), jsonobject1.getString("type"), jsonobject1.getString("path"));
                    page.add(devicerecord);
                }

                activity.handler.sendMessage(Message.obtain(activity.handler, 1, page));
            } else {
            	// A non-success status shows the server's "error" text via message 0.
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
        	activity.runOnUiThread(new DeviceManageNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
