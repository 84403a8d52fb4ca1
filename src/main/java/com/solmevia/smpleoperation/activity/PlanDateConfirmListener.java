package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Builds "yyyy/MM/dd HH:mm" from the wheels and writes it to the start or the end field.
 */
class PlanDateConfirmListener implements View.OnClickListener {
    final DeviceRecruitPlanAddActivity owner;

    PlanDateConfirmListener(DeviceRecruitPlanAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Month, day, hour and minute each get +1 on the zero-based item and are padded to two
        // digits; for example month item 2 and hour item 8 become "03" and "09".
        StringBuilder sb = new StringBuilder();
        sb.append(owner.years[owner.yearWheel.getCurrentItem()])
                .append("/")
                .append((owner.monthWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.monthWheel.getCurrentItem() + 1) : (owner.monthWheel.getCurrentItem() + 1))
                .append("/")
                .append(((owner.dayWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.dayWheel.getCurrentItem() + 1) : (owner.dayWheel.getCurrentItem() + 1)))
                .append(" ")
                .append(((owner.hourWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.hourWheel.getCurrentItem() + 1) : (owner.hourWheel.getCurrentItem() + 1)))
                .append(":")
                .append(((owner.minWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.minWheel.getCurrentItem() + 1) : (owner.minWheel.getCurrentItem() + 1)));

        // This is a reference comparison, so only the same String instance as the "plan" literal
        // selects the start field; anything else writes the end field.
        if (owner.action == "plan") {
            owner.planTimeTv.setText(sb.toString());
        } else {
            owner.wramTimeTv.setText(sb.toString());
        }

        owner.timeDialog.dismiss();
    }
}
