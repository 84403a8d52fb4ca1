/*
 * Applies results on the plan-add screen. Message 0 shows obj as a toast. Message 1 binds the
 * device items to the list and preselects the first one. Message 2 finishes the activity.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceRecruitPlanAddHandler extends Handler {
    final DeviceRecruitPlanAddActivity activity;

    DeviceRecruitPlanAddHandler(DeviceRecruitPlanAddActivity devicerecruitplanaddactivity) {
        activity = devicerecruitplanaddactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            ToastUtil.showToast(activity.getApplicationContext(), message.obj.toString());
            break;
        case 1:
            // The adapter is created once; later messages pass the current items to setItems.
            if(activity.adapter == null) {
                activity.adapter = new CommonFittingAddAdapter(activity.items, activity.getApplicationContext());
                activity.alarmList.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.items);
            }
            // the first device is preselected
            if(activity.items.size() > 0) {
                // serverNameTv, devId and selectedOwner are set together from one record.
                // OwnerItemClickListener sets the same three fields when another row is picked.
                activity.serverNameTv.setText(((DeviceRecord)activity.items.get(0)).owner);
                activity.devId = ((DeviceRecord)activity.items.get(0)).deviceId;
                activity.selectedOwner = ((DeviceRecord)activity.items.get(0)).owner;
            }
            break;
        case 2:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
