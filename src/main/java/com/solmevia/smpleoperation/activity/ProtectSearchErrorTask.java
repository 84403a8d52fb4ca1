/*
 * Shows the no_result string as a toast when ProtectSearchCallback hits a JSONException.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ProtectSearchErrorTask implements Runnable{
    final ProtectSearchCallback parent;

    ProtectSearchErrorTask(ProtectSearchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run(){
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
