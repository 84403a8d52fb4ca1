package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solmevia.smpleoperation.network.DeviceRecord;

/**
 * Sets the title and selectedOwner from the chosen device and hides a visible popup.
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
        // selectedDeviceId is not changed here, only the owner shown and stored.
        activity.titleText.setText(((DeviceRecord)activity.items.get(i)).owner);
        activity.selectedOwner = ((DeviceRecord)activity.items.get(i)).owner;
        if(activity.ownerPopup != null && activity.ownerPopup.getVisibility() == 0)
            activity.ownerPopup.setVisibility(4);
    }
}
