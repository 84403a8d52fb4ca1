/*
 * Click listener for the back control of the plan-add screen. A click finishes the activity.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class DeviceRecruitPlanAddBackListener
    implements android.view.View.OnClickListener
{

    final DeviceRecruitPlanAddActivity activity;

    DeviceRecruitPlanAddBackListener(DeviceRecruitPlanAddActivity deviceRecruitPlanAddActivity)
    {
        activity = deviceRecruitPlanAddActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
