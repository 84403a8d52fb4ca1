/*
 * Handles a tap on the device list of the plan-add screen. Position i indexes activity.items,
 * which must hold DeviceRecord objects in the same order as the adapter rows.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solmevia.smpleoperation.network.DeviceRecord;

/**
 * Sets the title, devId and selectedOwner from the chosen device and hides a visible popup.
 */
class OwnerItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final DeviceRecruitPlanAddActivity activity;

    OwnerItemClickListener(DeviceRecruitPlanAddActivity deviceRecruitPlanAddActivity)
    {
        activity = deviceRecruitPlanAddActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.serverNameTv.setText(((DeviceRecord)activity.items.get(i)).owner);
        activity.devId = ((DeviceRecord)activity.items.get(i)).deviceId;
        activity.selectedOwner = ((DeviceRecord)activity.items.get(i)).owner;
        // The null check lets the tap work when alarmListLayout is absent. A popup that is already
        // hidden is left as it is.
        if(activity.alarmListLayout != null && activity.alarmListLayout.getVisibility() == View.VISIBLE)
            activity.alarmListLayout.setVisibility(View.INVISIBLE);
    }
}
