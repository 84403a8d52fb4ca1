package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of maintenance records as groups with a single child each, then posts message
 * 1.
 */
class DeviceRecruitRecordCallback implements StringCallback {
    final DeviceRecruitActivity activity;

    DeviceRecruitRecordCallback(DeviceRecruitActivity devicerecruitactivity) {
        activity = devicerecruitactivity;
    }

    @Override
    public void onResult(String s) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONArray jsonarray = jsonobject.getJSONArray("datas");
                // pageNo advances only for a non-empty page; an empty page still posts message
                // 1.
                if(jsonarray.length() > 0)
                    activity.pageNo++;
                for(int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    Map map = new HashMap();
                    activity.runOnUiThread(() -> activity.groups.add(map));
                    map.put("devicename", jsonobject1.getString("sbmc"));
                    String s1 = jsonobject1.getString("add_time");
                    // The literal string "null" leaves devicetime unset for that group.
                    if(!s1.equals("null"))
                        map.put("devicetime", TimeUtil.formatTimestamp(s1));
                    List list = new ArrayList();
                    Map map1 = new HashMap();
                    list.add(map1);
                    map1.put("recruitfitting", jsonobject1.getString("pjgh"));
                    map1.put("recruitname", jsonobject1.getString("by_user"));
                    map1.put("recruitcontent", jsonobject1.getString("content"));
                    activity.runOnUiThread(() -> activity.children.add(list));
                }
                activity.handler.sendEmptyMessage(1);
            } else {
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
        	activity.runOnUiThread(new DeviceRecruitRecordNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
