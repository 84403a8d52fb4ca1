/*
 * Shows the no_result string as a toast when ServerRecordAddDeviceCallback cannot parse the device
 * list reply.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ServerRecordAddDeviceErrorTask implements Runnable{
    final ServerRecordAddDeviceCallback parent;

    ServerRecordAddDeviceErrorTask(ServerRecordAddDeviceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run(){
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
