/*
 * Parses one page of alarm records from a server JSON reply and passes it to AlarmRecordActivity's
 * handler. A status of 1 with a non-empty datas array advances the activity's pageNo and sends
 * message 2 carrying a new list of Credentials. An empty array sends message 4 and leaves pageNo
 * unchanged. Any other status sends message 0 with the reply's error text, and malformed JSON or a
 * missing key runs ActivityNoResultRunnable on the UI thread instead.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.Credentials;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class AlarmRecordCallback implements StringCallback {
    final AlarmRecordActivity activity;

    AlarmRecordCallback(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            // equals(1) matches only an Integer 1, so a status sent as the string "1" or as 1.0
            // takes the error branch.
            if (obj.get("status").equals(1)){
                JSONArray array = obj.getJSONArray("datas");
                if (array.length()>0){
                    activity.pageNo++;
                    ArrayList page = new ArrayList();
                    for (int i=0; i < array.length(); i++){
                        JSONObject item = array.getJSONObject(i);
                        String time = item.getString("add_time");
                        Credentials c = new Credentials(TimeUtil.formatTimestamp(time), item.getString("sbmc"),
                                item.getString("content"));
                        page.add(c);
                    }
                    activity.handler.sendMessage(Message.obtain(activity.handler, 2, page));
                } else {
                    activity.handler.sendEmptyMessage(4);
                }
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e){
            activity.runOnUiThread(new ActivityNoResultRunnable(this));
            e.printStackTrace();
        }
    }
}
