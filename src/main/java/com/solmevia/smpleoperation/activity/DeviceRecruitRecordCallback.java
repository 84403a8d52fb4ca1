/*
 * Parses a page of maintenance records into the same groups and children lists that the plan
 * callback fills, with one group map and a single child map per record. It then posts message 1 so
 * the handler rebuilds the list in record mode. Unlike the plan callback, an empty page still
 * posts message 1, not 4.
 */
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
                    JSONObject record = jsonarray.getJSONObject(i);
                    Map group = new HashMap();
                    // The group map is queued before it is filled. Each record adds one group and
                    // one child list, which keeps the two lists index-aligned.
                    activity.runOnUiThread(() -> activity.groups.add(group));
                    group.put("devicename", record.getString("sbmc"));
                    String addTime = record.getString("add_time");
                    // A literal "null" string leaves devicetime out of the group map.
                    if(!addTime.equals("null"))
                        group.put("devicetime", TimeUtil.formatTimestamp(addTime));
                    List childList = new ArrayList();
                    Map child = new HashMap();
                    childList.add(child);
                    // These child keys must match the record-mode key array in
                    // DeviceRecruitHandler. All three are read with getString, so a missing key
                    // throws and ends the page.
                    child.put("recruitfitting", record.getString("pjgh"));
                    child.put("recruitname", record.getString("by_user"));
                    child.put("recruitcontent", record.getString("content"));
                    activity.runOnUiThread(() -> activity.children.add(childList));
                }
                activity.handler.sendEmptyMessage(1);
            } else {
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
        	// Groups already queued stay in the lists after a failure, and message 1 is not sent.
        	activity.runOnUiThread(new DeviceRecruitRecordNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
