/*
 * Appends one page of alarm entries from a server JSON reply to ProtectAddActivity.alarmItems and
 * sends message 1 so the handler refreshes the list. The page counter advances only when the reply
 * holds entries, so after an empty page the same page is requested next time. A failed status
 * sends message 0 with the error text, and bad JSON shows the no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.AlarmItem;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProtectAddListCallback implements StringCallback {
    final ProtectAddActivity activity;

    ProtectAddListCallback(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            if (obj.get("status").equals(1)) {
                JSONObject datas = obj.getJSONObject("datas");
                JSONArray array = datas.getJSONArray("lists");
                if (array.length() > 0) {
                    activity.page++;
                }
                for (int i=0; i < array.length(); i++){
                    JSONObject item = array.getJSONObject(i);
                    String time = item.getString("alarmtime");
                    // Empty or literal "null" times are kept as they are; only other values go
                    // through formatRelativeTime.
                    if (!time.equals("") && !time.equals("null")) {
                        time = TimeUtil.formatRelativeTime(time);
                    }
                    // The third AlarmItem argument is always the empty string here.
                    AlarmItem ai = new AlarmItem(item.getString("id"), item.getString("xmmc"), "",
                            item.getString("des"), time, item.getString("times"));
                    activity.alarmItems.add(ai);
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ProtectAddListErrorTask(this));
            e.printStackTrace();
        }
    }
}
