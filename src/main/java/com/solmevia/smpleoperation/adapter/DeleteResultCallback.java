/*
 * Processes the server reply to a row's request. When the JSON status equals 1, it removes the
 * saved AlarmItem from ProtectAdapter's list and sends message 1 to the adapter's handler. Any
 * other status leaves the list unchanged, and malformed JSON is only printed.
 */
package com.solmevia.smpleoperation.adapter;

import android.util.Log;

import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.AlarmItem;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResultCallback
        implements StringCallback {
    // The row's item, taken at the click, so a reply after the list shifted still removes it.
    private final AlarmItem item;
    final DeleteClickListener listener;

    DeleteResultCallback(DeleteClickListener deleteclicklistener, int i) {
        listener = deleteclicklistener;
        item = (AlarmItem) deleteclicklistener.adapter.items.get(i);
    }

    @Override
    public void onResult(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s.toString());
            // equals(1) compares against an Integer, so a status sent as the string "1" or as 1.0
            // does not count as success.
            if (jsonobject.get("status").equals(1)) {
                Log.i("gaey=========", "adapter" + item.id);
                listener.adapter.items.remove(item);
                listener.adapter.handler.sendEmptyMessage(1);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
