/*
 * Applies results that the list callback posts to the device management screen. Message 0 shows
 * obj as a toast. Message 1 appends a page of device records and then either binds a new list
 * adapter or updates the existing one. Other codes are ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.DeviceListAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

import java.util.ArrayList;

class DeviceManageHandler extends Handler {
    final DeviceManageActivity activity;

    DeviceManageHandler(DeviceManageActivity devicemanageactivity) {
        activity = devicemanageactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            ToastUtil.showToast(activity.getApplicationContext(), message.obj.toString());
            break;
        case 1:
            // obj must be an ArrayList of records. deviceRecords keeps growing with each page
            // posted.
            activity.deviceRecords.addAll((ArrayList) message.obj);
            // The adapter is created on the first message 1 only; later messages pass the grown
            // list to setItems.
            if(activity.deviceAdapter == null) {
                activity.deviceAdapter = new DeviceListAdapter(activity.deviceRecords, activity.getApplicationContext());
                activity.listView.setAdapter(activity.deviceAdapter);
                break;
            }
            activity.deviceAdapter.setItems(activity.deviceRecords);
            break;
        default:
            break;
        }
    }
}
