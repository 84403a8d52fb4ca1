/*
 * Parses a page of maintenance plans into the activity's groups and children lists, with one group
 * map and a one-entry child list per plan. The list additions are queued with runOnUiThread while
 * the maps are filled here. Message 1 then asks the handler to rebuild the expandable list. Any
 * other status posts message 0 with the error text, and a JSON failure shows the no-result toast.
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

class DeviceRecruitPlanCallback implements StringCallback {
    final DeviceRecruitActivity activity;

    DeviceRecruitPlanCallback(DeviceRecruitActivity devicerecruitactivity) {
        activity = devicerecruitactivity;
    }

    @Override
    public void onResult(String s) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONArray jsonarray = jsonobject.getJSONArray("datas");
                // An empty page posts message 4, the no-result toast, and leaves pageNo
                // unchanged.
                if(jsonarray.length() > 0) {
                    activity.pageNo++;
                    for(int i = 0; i < jsonarray.length(); i++) {
                        JSONObject plan = jsonarray.getJSONObject(i);
                        Map group = new HashMap();
                        // The map is added before filling it, so groups and children get one
                        // entry each per element.
                        activity.runOnUiThread(() -> activity.groups.add(group));
                        group.put("devicename", plan.getString("sbmc"));
                        String addTime = plan.getString("add_time");
                        // A literal "null" string means no time, and the devicetime key is then
                        // left out of the group map.
                        if(!addTime.equals("null"))
                            group.put("devicetime", TimeUtil.formatTimestamp(addTime));
                        List childList = new ArrayList();
                        Map child = new HashMap();
                        childList.add(child);
                        String noticeTime = plan.getString("notice_time");
                        if(!noticeTime.equals("null"))
                            child.put("plantime", TimeUtil.formatTimestamp(noticeTime));
                        // is_notice "1" selects the first escaped label; any other value selects
                        // the second.
                        if(plan.getString("is_notice").equals("1"))
                            child.put("wram", "\u63D0\u9192");
                        else
                            child.put("wram", "\u4E0D\u63D0\u9192");
                        child.put("plancontent", plan.getString("content"));
                        // Child list i is queued right after group i through the same
                        // runOnUiThread path, which keeps the two lists index-aligned.
                        activity.runOnUiThread(() -> activity.children.add(childList));
                    }
                    activity.handler.sendEmptyMessage(1);
                }
                else
                    activity.handler.sendEmptyMessage(4);
            } else {
            	activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
        	// Groups already queued before a failing element stay in the lists, and message 1 is
        	// not sent.
        	activity.runOnUiThread(new DeviceRecruitPlanNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
