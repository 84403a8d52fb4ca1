package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Builds "yyyy/MM/dd HH:mm" from the wheels and writes it to the plan or the remind time field.
 */
class PlanDateConfirmListener implements View.OnClickListener {
    final DeviceRecruitPlanAddActivity owner;

    PlanDateConfirmListener(DeviceRecruitPlanAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Month and day get +1 on the zero-based item, hour and minute wheels start at 0, and each is
        // padded to two digits; for example month item 2 and hour item 8 become "03" and "08".
        StringBuilder sb = new StringBuilder();
        sb.append(owner.years[owner.yearWheel.getCurrentItem()])
                .append("/")
                .append((owner.monthWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.monthWheel.getCurrentItem() + 1) : (owner.monthWheel.getCurrentItem() + 1))
                .append("/")
                .append(((owner.dayWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.dayWheel.getCurrentItem() + 1) : (owner.dayWheel.getCurrentItem() + 1)))
                .append(" ")
                .append(((owner.hourWheel.getCurrentItem() < 10) ? "0" + owner.hourWheel.getCurrentItem() : owner.hourWheel.getCurrentItem()))
                .append(":")
                .append(((owner.minWheel.getCurrentItem() < 10) ? "0" + owner.minWheel.getCurrentItem() : owner.minWheel.getCurrentItem()));

        // This is a reference comparison, so only the same String instance as the "plan" literal
        // selects the plan time field; anything else writes the remind time field.
        if (owner.action == "plan") {
            owner.planTimeTv.setText(sb.toString());
        } else {
            owner.wramTimeTv.setText(sb.toString());
        }

        owner.timeDialog.dismiss();
    }
}
