/*
 * Applies device list and submit results to the record form on the handler's thread. What 0 toasts
 * the error text, what 1 shows deviceList and preselects its first device, and what 2 closes the
 * form.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class RecordAddHandler extends Handler {
    final DeviceRecruitRecordAddActivity owner;

    RecordAddHandler(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(owner.getApplicationContext(), msg.obj.toString());
                break;
            case 1:
                // The adapter is built on the first list result; later results only hand it the
                // list again.
                if (owner.adapter == null) {
                    owner.adapter = new CommonFittingAddAdapter(owner.deviceList, owner.getApplicationContext());
                    owner.alarmListView.setAdapter(owner.adapter);
                } else {
                    owner.adapter.setItems(owner.deviceList);
                }

                // With an empty list, the name text and deviceId keep their prior values.
                if (owner.deviceList.size() > 0) {
                    owner.serverNameText.setText(owner.deviceList.get(0).name);
                    owner.deviceId = owner.deviceList.get(0).id;
                }

                break;
            case 2:
                owner.finish();
                break;
        }
    }
}
