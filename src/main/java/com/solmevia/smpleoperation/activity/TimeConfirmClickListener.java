package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Builds a "yyyy/MM/dd HH:mm" string from the wheels and writes it to the field named by
 * timeType.
 */
class TimeConfirmClickListener implements View.OnClickListener {
    final AlarmRecordActivity activity;

    TimeConfirmClickListener(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.years[activity.yearWheel.getCurrentItem()]).append("/");
        // Wheel indexes are zero-based, so 1 is added and single digits are zero-padded; for
        // example index 2 gives "03".
        sb.append((activity.monthWheel.getCurrentItem() + 1) < 10? "0" + (activity.monthWheel.getCurrentItem() + 1) : (activity.monthWheel.getCurrentItem() + 1)).append("/");
        sb.append((activity.dayWheel.getCurrentItem() + 1) < 10? "0" + (activity.dayWheel.getCurrentItem() + 1) : (activity.dayWheel.getCurrentItem() + 1)).append(" ");
        // Hour and minute wheels start at 0, so their indexes are used as they are: index 0 gives "00".
        sb.append(activity.hourWheel.getCurrentItem() < 10? "0" + activity.hourWheel.getCurrentItem() : activity.hourWheel.getCurrentItem()).append(":");
        sb.append(activity.minuteWheel.getCurrentItem() < 10? "0" + activity.minuteWheel.getCurrentItem() : activity.minuteWheel.getCurrentItem());

        // Strings are compared with ==, so this matches only when the same "start" literal
        // instance was assigned.
        if (activity.timeType == "start") {
            activity.startTimeText.setText(sb.toString());
        }

        if (activity.timeType == "end") {
            activity.endTimeText.setText(sb.toString());
        }

        // The target is reset so the next confirm writes nowhere until a field is chosen again.
        activity.timeType = "";

        activity.timeDialog.dismiss();
    }
}
