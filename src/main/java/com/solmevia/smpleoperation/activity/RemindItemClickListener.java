/*
 * Handles a pick in the remind option list on the plan-add screen. It shows the option text and
 * sets remindFlag, which the submit listener checks before calling submitPlan.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class RemindItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final DeviceRecruitPlanAddActivity activity;

    RemindItemClickListener(DeviceRecruitPlanAddActivity deviceRecruitPlanAddActivity)
    {
        activity = deviceRecruitPlanAddActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.remindNameTv.setText((CharSequence)activity.remindOptions.get(i));
        // Only an option equal to the first escaped label gives flag "1"; every other option gives
        // "0". After any pick, remindFlag is therefore no longer "-1".
        if(((String)activity.remindOptions.get(i)).equals("\u63D0\u9192"))
            activity.remindFlag = "1";
        else
            activity.remindFlag = "0";
        // A visible popup is hidden; otherwise it is made visible.
        if(activity.wramListLayout != null && activity.wramListLayout.getVisibility() == View.VISIBLE)
            activity.wramListLayout.setVisibility(View.INVISIBLE);
        else
            activity.wramListLayout.setVisibility(View.VISIBLE);
    }
}
