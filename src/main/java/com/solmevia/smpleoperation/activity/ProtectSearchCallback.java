/*
 * Loads the searchable protection entries for ProtectSearchActivity from a server JSON reply, then
 * posts the activity's searchRunnable to uiHandler to redraw the filtered results. Each entry
 * becomes a map with "desc" and "name" keys, and that same map is added to both results and
 * allItems. A failed status sends message 0 with the error text, and a JSONException shows the
 * no-result toast.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.common.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProtectSearchCallback implements StringCallback {
    final ProtectSearchActivity activity;

    ProtectSearchCallback(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            LoadingDialog.dismissProgress();
            JSONObject obj = new JSONObject(result.toString());
            if (obj.get("status").equals(1)) {
                JSONArray array = obj.getJSONArray("datas");
                // Both lists are cleared only when the reply has entries, so an empty reply leaves
                // the previous entries in place.
                if (array.length() > 0) {
                    activity.results.clear();
                    activity.allItems.clear();
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String time = item.getString("alarmtime");
                    if (!time.equals("") && !time.equals("null")) {
                        time = TimeUtil.formatRelativeTime(time);
                    }
                    Map<String, String> altItem = new HashMap<>();
                    activity.results.add(altItem);
                    activity.allItems.add(altItem);
                    // The keys are filled after the map is added to both lists; the lists hold the
                    // map itself, so the values still appear in each.
                    altItem.put("desc", item.getString("des"));
                    altItem.put("name", item.getString("xmmc"));
                }
                // Posting the runnable rather than calling it keeps the list refresh on
                // uiHandler's thread.
                activity.uiHandler.post(activity.searchRunnable);
            } else {
                activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 0, obj.get("error").toString()));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ProtectSearchErrorTask(this));
            e.printStackTrace();
        }
    }
}
