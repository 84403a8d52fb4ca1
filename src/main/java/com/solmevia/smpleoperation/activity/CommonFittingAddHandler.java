/*
 * Reacts to message codes on the add-fitting screen. 0 shows the error text, 1 binds deviceList to
 * the list and preselects its first device, and 2 finishes the screen;
 * CommonFittingAddResponseHandler sends 0 and 1.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class CommonFittingAddHandler extends Handler {
    final CommonFittingAddActivity activity;

    CommonFittingAddHandler(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 出错
                ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
                break;
            case 1: // 获取设备数据成功
                // The adapter is created once, on the first what 1; later loads hand the grown
                // deviceList to setItems.
                if (activity.addFittingAdapter == null) {
                    activity.addFittingAdapter = new CommonFittingAddAdapter(activity.deviceList, activity.getApplicationContext());
                    activity.listAlarm.setAdapter(activity.addFittingAdapter);
                } else {
                    activity.addFittingAdapter.setItems(activity.deviceList);
                }
                // An empty list leaves the previous selection and the shown name as they were.
                if (activity.deviceList.size() > 0) {
                    activity.deviceNameView.setText(activity.deviceList.get(0).owner);
                    activity.selectedDeviceId = activity.deviceList.get(0).deviceId;
                    activity.selectedDeviceName = activity.deviceList.get(0).owner;
                }
                break;
            case 2:
                activity.finish();
                break;
        }
    }
}
