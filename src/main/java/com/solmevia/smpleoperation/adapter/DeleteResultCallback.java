package com.solmevia.smpleoperation.adapter;

import android.util.Log;

import com.solmevia.smpleoperation.common.StringCallback;
import com.solmevia.smpleoperation.network.AlarmItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the delete reply and removes the row only when status is integer 1.
 */
class DeleteResultCallback
        implements StringCallback {
    private final int position;
    final DeleteClickListener listener;

    DeleteResultCallback(DeleteClickListener deleteclicklistener, int i) {
        listener = deleteclicklistener;
        position = i;
    }

    @Override
    public void onResult(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s.toString());
            // A missing status throws JSONException, caught below; a string "1" does not match.
            if (jsonobject.get("status").equals(Integer.valueOf(1))) {
                Log.i("gaey=========", (new StringBuilder("adapter")).append(((AlarmItem) listener.adapter.items.get(position)).id).toString());
                listener.adapter.items.remove(position);
                listener.adapter.handler.sendEmptyMessage(1);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
