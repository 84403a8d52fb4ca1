/*
 * Collects the plan form when submit is tapped. It reads the plan and remind time text into
 * activity fields and converts the non-empty ones with TimeUtil.parseTimestamp. It then either
 * warns with a toast or calls submitPlan with remindFlag and the entered content.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceRecruitPlanAddSubmitListener
    implements android.view.View.OnClickListener
{

    final DeviceRecruitPlanAddActivity activity;

    DeviceRecruitPlanAddSubmitListener(DeviceRecruitPlanAddActivity deviceRecruitPlanAddActivity)
    {
        activity = deviceRecruitPlanAddActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.planTime = activity.planTimeTv.getText().toString();
        activity.remindTime = activity.wramTimeTv.getText().toString();
        // Empty times stay empty strings and are not parsed. Converted values replace the text in
        // planTime and remindTime on the activity.
        if(!activity.planTime.equals(""))
            activity.planTime = TimeUtil.parseTimestamp(activity.planTime);
        if(!activity.remindTime.equals(""))
            activity.remindTime = TimeUtil.parseTimestamp(activity.remindTime);
        String content = activity.contentEt.getText().toString();
        // "-1" means no remind option has been chosen yet
        if(activity.remindFlag.equals("-1"))
            ToastUtil.showToast(activity.getApplicationContext(), "\u8BF7\u9009\u62E9\u662F\u5426\u63D0\u9192!");
        else
            activity.submitPlan(activity.remindFlag, content);
    }
}
