/*
 * Turns the device data response into PartItem rows on DeviceItemRunStateThreeTypeActivity and
 * signals refreshHandler with what 2. For status 1, each element of datas becomes one PartItem
 * appended to dataItems. deviceCode joins the dataid of the first two elements with a comma, and
 * deviceKey keeps only the last element's wglyxlh. Other statuses send the error as what 0, and a
 * JSONException posts ThreeTypeNoResultRunnable.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.network.PartItem;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ThreeTypeDataCallback implements StringCallback {
    
    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeDataCallback(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        JSONObject response;
        try {
            LoadingDialog.dismissProgress();

            response = new JSONObject(result.toString());
            if (response.get("status").equals(1)) {
                JSONArray array = response.getJSONArray("datas");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = array.getJSONObject(i);
                    if (i == 0) {
                        activity.deviceCode = jsonObj.getString("dataid");
                    }
                    if (i == 1) {
                        // An empty first dataid is replaced rather than given a leading comma: ""
                        // and "B" give "B", while "A" and "B" give "A,B".
                        if (activity.deviceCode.equals("")) {
                            activity.deviceCode = jsonObj.getString("dataid");
                        } else {
                            activity.deviceCode += "," + jsonObj.getString("dataid");
                        }

                    }
                    // Overwritten on each pass, so only the last element's value remains.
                    activity.deviceKey = jsonObj.getString("wglyxlh");
                    PartItem dataItem = new PartItem(jsonObj.getString("dispname"), jsonObj.getString("value") + "", "", "", "",
                            jsonObj.getString("value1"));
                    // dataItems is appended to and not cleared here, so a repeated call adds rows
                    // after the earlier ones.
                    activity.dataItems.add(dataItem);
                }
                activity.refreshHandler.sendEmptyMessage(2);
            } else {
                activity.refreshHandler.sendMessage(Message.obtain(activity.refreshHandler, 0, response.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ThreeTypeNoResultRunnable(this));
            e.printStackTrace();
        }
    }
}
