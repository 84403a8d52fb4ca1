package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the remind label and flag from the chosen option, then toggles the popup.
 */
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
        // Only the first option gives flag "1"; every other option gives "0".
        if(((String)activity.remindOptions.get(i)).equals("\u63D0\u9192"))
            activity.remindFlag = "1";
        else
            activity.remindFlag = "0";
        // Visible (0) becomes invisible (4); otherwise the popup is made visible.
        if(activity.wramListLayout != null && activity.wramListLayout.getVisibility() == 0)
            activity.wramListLayout.setVisibility(4);
        else
            activity.wramListLayout.setVisibility(0);
    }
}
