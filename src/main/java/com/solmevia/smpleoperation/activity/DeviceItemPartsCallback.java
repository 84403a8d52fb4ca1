/*
 * Handles the parts response for the device run-state screen. On status 1 it walks the datas
 * array, adding one PartItem per element to partItems, keeping up to two data ids and the device
 * place, then posts message 2. Any other status posts message 0 with the error text. A parse
 * failure shows the no-result toast on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.PartItem;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceItemPartsCallback implements StringCallback {
    final DeviceItemRunStateZnkjyActivity activity;

    DeviceItemPartsCallback(DeviceItemRunStateZnkjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        try {
            // The progress dialog is dismissed first, so it closes on success, on error status and
            // on parse failure alike.
            LoadingDialog.dismissProgress();
            JSONObject jsonobject = new JSONObject(s.toString());
            // get returns the parsed value, so only a numeric 1 matches Integer 1. A string "1"
            // falls to the error branch.
            if(jsonobject.get("status").equals(Integer.valueOf(1))) {
                JSONArray jsonarray = jsonobject.getJSONArray("datas");
                for(int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    // only the first two data ids are collected
                    if(i == 0)
                        activity.dataIds = jsonobject1.getString("dataid");
                    if(i == 1) {
                        // Example: ids "a" then "b" give "a,b". If the first id was empty, the
                        // second replaces it, so there is no leading comma.
                        if(activity.dataIds.equals(""))
                            activity.dataIds = jsonobject1.getString("dataid");
                        else
                            activity.dataIds = (new StringBuilder(String.valueOf(activity.dataIds))).append(",").append(jsonobject1.getString("dataid")).toString();
                    }
                    // Overwritten on every element, so devicePlace ends up as the last element's
                    // value.
                    activity.devicePlace = jsonobject1.getString("wglyxlh");
                    // Each PartItem takes dispname, value, three empty strings and value1, in that
                    // order.
                    PartItem partitem = new PartItem(jsonobject1.getString("dispname"), (new StringBuilder(String.valueOf(jsonobject1.getString("value")))).toString(), "", "", "", jsonobject1.getString("value1"));
                    activity.partItems.add(partitem);
                }

                activity.handler.sendEmptyMessage(2);
            } else {
                activity.handler.sendMessage(Message.obtain(activity.handler, 0, jsonobject.get("error").toString()));
            }
        }
        catch(JSONException jsonexception) {
            // Items parsed before the failing element stay in partItems, but message 2 is not
            // posted.
            activity.runOnUiThread(new DeviceItemNoResultRunnable(this));
            jsonexception.printStackTrace();
        }
    }
}
