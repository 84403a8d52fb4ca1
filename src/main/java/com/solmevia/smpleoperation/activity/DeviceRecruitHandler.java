/*
 * Turns the groups and children lists, filled by the plan and record callbacks, into an expandable
 * list. Message 1 builds a SimpleExpandableListAdapter for the current mode and sets it. Message 0
 * shows obj as a toast, and message 4 shows the no-result string. Each key array maps to view ids
 * by position; for example, devicename goes to device_name_tx and devicetime to recruit_time_tx.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleExpandableListAdapter;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceRecruitHandler extends Handler {
    final DeviceRecruitActivity activity;

    DeviceRecruitHandler(DeviceRecruitActivity devicerecruitactivity){
        activity = devicerecruitactivity;
    }

    @Override
    public void handleMessage(Message message) {

    	switch(message.what)
        {
        default:
            break;

        case 0:
            ToastUtil.showToast(activity.getApplicationContext(), message.obj.toString());
            break;

        case 1:
            // mode 0 shows maintenance plans, any other mode shows maintenance records
            if(activity.mode == 0)
            {
                // groups and children must stay index-aligned: child list i belongs to group
                // i.
                activity.adapter = new SimpleExpandableListAdapter(activity.getApplicationContext(), activity.groups, R.layout.device_recruit_lv_plan_group_item, new String[] {
                    "devicename", "devicetime"
                }, new int[] {
                    R.id.device_name_tx, R.id.recruit_time_tx
                }, activity.children, R.layout.device_recruit_plan_lv_item, new String[] {
                    "plantime", "wram", "plancontent"
                }, new int[] {
                    R.id.recruit_warmtime_tx, R.id.recruit_warm_tx, R.id.recruit_plan_content_tx
                });
                activity.setListAdapter(activity.adapter);
            } else
            {
                // Record mode uses its own layouts and binds recruitfitting, recruitname and
                // recruitcontent. These are the keys DeviceRecruitRecordCallback writes into each
                // child map.
                activity.adapter = new SimpleExpandableListAdapter(activity.getApplicationContext(), activity.groups, R.layout.device_recruit_lv_record_group_item, new String[] {
                    "devicename", "devicetime"
                }, new int[] {
                    R.id.device_name_tx, R.id.recruit_time_tx
                }, activity.children, R.layout.device_recruit_record_lv_item, new String[] {
                    "recruitfitting", "recruitname", "recruitcontent"
                }, new int[] {
                    R.id.recruit_fitting_repace_tx, R.id.recruit_name_tx, R.id.recruit_content_tx
                });
                activity.setListAdapter(activity.adapter);
            }
            // A new adapter is built on every message 1 over the same shared lists, so the list
            // shows every group collected so far, not just the newest page.
            activity.adapter.notifyDataSetChanged();
            break;

        case 4:
            ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.no_result));
            break;
        }
    }
}
