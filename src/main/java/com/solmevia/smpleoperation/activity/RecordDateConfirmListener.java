package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Writes the picked "yyyy/MM/dd HH:mm" into the time field and closes the picker.
 */
class RecordDateConfirmListener implements View.OnClickListener {
    final DeviceRecruitRecordAddActivity owner;

    RecordDateConfirmListener(DeviceRecruitRecordAddActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Month and day items are zero-based, so they get +1, while hour and minute wheels start at 0;
        // each is padded to two digits, for example item 0 of the day wheel gives "01".
        StringBuilder sb = new StringBuilder();
        sb.append(owner.yearRange[owner.yearWheel.getCurrentItem()])
                .append("/")
                .append((owner.monthWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.monthWheel.getCurrentItem() + 1) : (owner.monthWheel.getCurrentItem() + 1))
                .append("/")
                .append(((owner.dayWheel.getCurrentItem() + 1 < 10) ? "0" + (owner.dayWheel.getCurrentItem() + 1) : (owner.dayWheel.getCurrentItem() + 1)))
                .append(" ")
                .append(((owner.hourWheel.getCurrentItem() < 10) ? "0" + owner.hourWheel.getCurrentItem() : owner.hourWheel.getCurrentItem()))
                .append(":")
                .append(((owner.minuteWheel.getCurrentItem() < 10) ? "0" + owner.minuteWheel.getCurrentItem() : owner.minuteWheel.getCurrentItem()));

        owner.serverTimeText.setText(sb.toString());
        owner.timeDialog.dismiss();
    }
}
