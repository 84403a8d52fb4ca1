/*
 * Handles messages for ProtectSearchActivity: message 0 shows msg.obj's text as a toast, and every
 * other code is ignored. msg.obj must be non-null for message 0.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class ProtectSearchHandler extends Handler {
    final ProtectSearchActivity activity;

    ProtectSearchHandler(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
                break;
        }
    }
}
