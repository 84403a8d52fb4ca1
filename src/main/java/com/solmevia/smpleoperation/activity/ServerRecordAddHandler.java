/*
 * Updates ServerRecordAddActivity's views from the messages its callbacks send: 0 toasts the text
 * in msg.obj, 1 shows the devices list, and 2 closes the screen after a successful submit.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class ServerRecordAddHandler extends Handler {
    final ServerRecordAddActivity activity;

    ServerRecordAddHandler(ServerRecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what){
            case 0:
                ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
                break;
            case 1: //列表刷新
                // The adapter is made once and reused; later messages pass it the same devices
                // list through setItems.
                if (activity.deviceAdapter==null) {
                    activity.deviceAdapter = new CommonFittingAddAdapter(activity.devices, activity.getApplicationContext());
                    activity.alarmList.setAdapter(activity.deviceAdapter);
                } else {
                    activity.deviceAdapter.setItems(activity.devices);
                }
                // The first device is selected by default, so a submit without a tap still has
                // deviceId and deviceName set; an empty list leaves them untouched.
                if (activity.devices.size()>0) {
                    activity.serverNameTx.setText(activity.devices.get(0).name);
                    activity.deviceId = activity.devices.get(0).id;
                    activity.deviceName = activity.devices.get(0).name;
                }
                break;
            case 2: //提交成功, 关闭当前页面返回
                activity.finish();
                break;
        }
    }
}
