/*
 * Shows the no_result string as a toast when ServerRecordAddSubmitCallback cannot parse the submit
 * reply.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class ServerRecordAddSubmitErrorTask implements Runnable{
    final ServerRecordAddSubmitCallback parent;

    ServerRecordAddSubmitErrorTask(ServerRecordAddSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run(){
        ToastUtil.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.no_result));
    }
}
