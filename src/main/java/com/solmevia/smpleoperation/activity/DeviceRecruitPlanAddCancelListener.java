/*
 * Cancel button listener for the time dialog on the plan-add screen. A click only dismisses
 * timeDialog and does not finish the activity.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class DeviceRecruitPlanAddCancelListener
    implements android.view.View.OnClickListener
{

    final DeviceRecruitPlanAddActivity activity;

    DeviceRecruitPlanAddCancelListener(DeviceRecruitPlanAddActivity deviceRecruitPlanAddActivity)
    {
        activity = deviceRecruitPlanAddActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.timeDialog.dismiss();
    }
}
