/*
 * Parses one page of the alarm list response and appends each alarm that has a non-empty name to
 * the activity's shared alarmItems. Results go to the activity handler: message 1 redraws the
 * list, and message 0 carries the server error text. When the body is not valid JSON, a
 * lost-connection toast is shown on the UI thread instead.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.network.AlarmItem;

class AlarmListCallback implements StringCallback {
    final MainActivity activity;

    AlarmListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject json=new JSONObject(result.toString());
            // The status must be the JSON number 1, because the boxed Integer returned by get
            // never equals the string "1".
            if(json.get("status").equals(1)) {
                JSONArray jlist =json.getJSONArray("datas");
                // The page counter advances only when rows arrived, so an empty page leaves the
                // next request on the same page number.
                if(jlist.length()>0){activity.page++;}
                for(int i =0;i<jlist.length();i++) {
                    JSONObject item=jlist.getJSONObject(i);
                    String alarmtime=item.getString("alarmtime");
                    // Empty or literal "null" alarm times are kept as they are; every other time
                    // is turned into relative text.
                    if(!alarmtime.equals("")&&!alarmtime.equals("null")) {alarmtime = TimeUtil.formatRelativeTime(alarmtime);}
                    if(!item.getString("xmmc").equals("")) {
                        AlarmItem alarmItem = new AlarmItem(item.getString("id"), item.getString("xmmc"), "", item.getString("des"), alarmtime, item.getString("times"));
                        activity.alarmItems.add(alarmItem);
                    }
                }
                activity.handler.sendEmptyMessage(1);
            }else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, json.get("error").toString()));
            }
        }catch (JSONException e) {
            activity.runOnUiThread(new AlarmListErrorToast(this));
            e.printStackTrace();
        }
    }

}
