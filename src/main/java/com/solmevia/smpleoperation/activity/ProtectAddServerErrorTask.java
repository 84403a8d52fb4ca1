/*
 * Shows the no_result string as a toast when ProtectAddServerCallback cannot parse its reply.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ProtectAddServerErrorTask implements Runnable{

    final ProtectAddServerCallback parent;

    ProtectAddServerErrorTask(ProtectAddServerCallback parent){
        this.parent = parent;
    }
    @Override
    public void run(){
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
