/*
 * Shows the no_result string as a toast when MessageSettingSaveCallback hits a JSONException,
 * using the activity held by that callback.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class MessageSettingSaveErrorTask implements Runnable{
    final MessageSettingSaveCallback parent;

    MessageSettingSaveErrorTask(MessageSettingSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run(){
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
