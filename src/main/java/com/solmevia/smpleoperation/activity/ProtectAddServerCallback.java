/*
 * Adds the servers listed in a server JSON reply to ProtectAddActivity.servers as id/name
 * StringPairs and sends message 2 so the handler fills the server picker. Entries are appended,
 * not replaced, so a second reply adds to what is already there. A status other than 1 sends
 * message 0 with the error text, and a JSONException shows the no-result toast through
 * ProtectAddServerErrorTask.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.StringPair;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProtectAddServerCallback implements StringCallback {
    final ProtectAddActivity activity;

    ProtectAddServerCallback(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try{
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            if (obj.get("status").equals(1)){
                JSONArray array = obj.getJSONArray("datas");
                for (int i=0; i < array.length(); i++){
                    JSONObject item = array.getJSONObject(i);
                    StringPair s = new StringPair(item.getString("id"), item.getString("name"));
                    activity.servers.add(s);
                }
                activity.handler.sendEmptyMessage(2);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e){
            activity.runOnUiThread(new ProtectAddServerErrorTask(this));
            e.printStackTrace();
        }
    }
}
